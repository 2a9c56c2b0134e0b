/*
 * Click handler that confirms the flower picker: it saves selectedIndex under "Flower_Index" in
 * the private "SP" preferences, returns it as a RESULT_OK extra, then closes the activity.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class FlowerSaveListener implements View.OnClickListener{
	final ActForFlower flowerActivity;
	
	FlowerSaveListener(ActForFlower act){
		flowerActivity = act;
	}
	
	@Override
	public final void onClick(View v) {
		SharedPreferences sp = flowerActivity.getSharedPreferences("SP", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("Flower_Index", flowerActivity.selectedIndex);
		// commit writes synchronously, so the saved value is in place before finish.
		editor.commit();
		Intent intent = new Intent();
		  intent.putExtra("Flower_Index", flowerActivity.selectedIndex);
		flowerActivity.setResult(Activity.RESULT_OK, intent);  
		flowerActivity.finish();
	}

}
