/*
 * Click handler that confirms the background picker: it saves the activity's selectedIndex under
 * "BK_Index" in the private "SP" preferences, hands the same index back as a RESULT_OK extra, then
 * closes the picker.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class BackgroundSelectConfirmListener implements View.OnClickListener{
	final ActForSelelectBK selectActivity;
	
	BackgroundSelectConfirmListener(ActForSelelectBK act){
		this.selectActivity = act;
	}
	@Override
	public final void onClick(View v) {
		SharedPreferences sp = selectActivity.getSharedPreferences("SP", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("BK_Index", selectActivity.selectedIndex);
		// commit writes synchronously, so the stored index is in place before the picker finishes.
		editor.commit();
		Intent intent = new Intent();
		  intent.putExtra("BK_Index", selectActivity.selectedIndex);
		// The result is set before finish so it reaches the activity that started the picker.
		selectActivity.setResult(Activity.RESULT_OK, intent);  
		selectActivity.finish();
	}

}
