/*
 * Handles the send screen's two buttons by capturing the view with id mid as a bitmap through its
 * drawing cache. m1 stores that bitmap in the device's image media store and then asks for a
 * storage scan. m2 stores it the same way and, only when the store returns a uri, opens a share
 * chooser that offers it as an image with a subject and a message. Toasts show progress and then
 * success or failure.
 */
package com.melvovan.flower;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

final class SendActionListener implements View.OnClickListener{
	final ActForSend sendActivity;
	SendActionListener(ActForSend act){
		this.sendActivity = act;
	}
	
	@Override
	public final void onClick(View v) {
		if(v.getId()==R.id.m1){
			Toast.makeText(sendActivity.context, "正在保存照片到相册中...", Toast.LENGTH_LONG).show();
			View view = sendActivity.findViewById(R.id.mid);
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			// The drawing cache holds the view as it is drawn now, so the saved picture matches
			// what is on screen.
			Bitmap bitmap = view.getDrawingCache();
			try{
				// insertImage returns the new content uri as a string, or null when the image
				// could not be stored; "Flower.jpg" is the title and the description is empty.
				String url = MediaStore.Images.Media.insertImage(sendActivity.context.getContentResolver(), bitmap, "Flower.jpg","");
				Toast.makeText(sendActivity.context, url != null ? "保存成功!" : "保存失败!", Toast.LENGTH_SHORT).show();
			}catch(Exception e){
				e.printStackTrace();
				Toast.makeText(sendActivity.context, "保存失败!", Toast.LENGTH_SHORT).show();
			}
			// Asks the media scanner to scan external storage, so the saved picture shows up in
			// gallery apps.
			sendActivity.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}else if(v.getId()==R.id.m2){
			Toast.makeText(sendActivity.context, "正在准备发送照片...", Toast.LENGTH_LONG).show();
			View view = sendActivity.findViewById(R.id.mid);
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			Bitmap bitmap = view.getDrawingCache();
			String url = null;
			try{
				url = MediaStore.Images.Media.insertImage(sendActivity.context.getContentResolver(), bitmap, "Flower.jpg","");
				Toast.makeText(sendActivity.context, url != null ? "保存成功!" : "保存失败!", Toast.LENGTH_SHORT).show();
			}catch(Exception e){
				e.printStackTrace();
				Toast.makeText(sendActivity.context, "保存失败!", Toast.LENGTH_SHORT).show();
			}
			// Without a uri there is nothing to attach, so no share chooser is shown.
			if(url==null){
				return;
			}
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("image/*");
			i.putExtra(Intent.EXTRA_SUBJECT, "礼物");
			i.putExtra(Intent.EXTRA_TEXT, "送给你的礼物");
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
			Uri uri = Uri.parse(url);
			// The media store uri becomes EXTRA_STREAM, so the receiving app reads the picture
			// through the content resolver.
			i.putExtra(Intent.EXTRA_STREAM, uri);
			sendActivity.startActivity(Intent.createChooser(i, sendActivity.getTitle()));
		}
	}

}
