/*
 * Starts the bundled SDK with a fixed platform type, the app key and a channel id. init first
 * resolves the channel from the application's manifest meta-data, keeps it in channelId, then
 * passes all three values to SdkEntry.init.
 */
package com.melvovan.flower;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galtano.sdk.SdkEntry;

public final class ChannelHelper {
	public static String appKey = "YOUR_APP_KEY";
	private static String channelId = "m-appchina";
	private static int platformType = 4;
	
	public static void init(Context context){
		channelId = readChannelId(context);
		SdkEntry.init(context, platformType, appKey, channelId);
	}
	
	// Reads the "channelId" meta-data entry from the manifest, falling back to the default channel.
	private static String readChannelId(Context context){
		String result = "m-appchina";
		try{
			 // When the application has no meta-data, b is null and b.get throws; the catch then
			 // leaves the default channel in place.
			 Bundle b = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			 Object cId = b.get("channelId");
			 if(null != cId){
				 // Non-string meta-data values, such as numbers, become text through toString.
				 result = cId.toString();
			 }
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
}
