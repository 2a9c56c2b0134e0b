package com.melvovan.flower;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * 当点击保存后保存文字，关闭本Activity，返回到上一个Activity
 */
 final class SaveClickListener implements DialogInterface.OnClickListener {
	final ActForAddText owner;
	
	SaveClickListener(ActForAddText activity){
		owner = activity;
	}
	
	/**
	 * 保存文字并将其作为结果返回
	 */
	public void onClick(DialogInterface dialog, int which) {
		// The same three keys go to the "SP" file and to the result Intent, so the caller and
		// later reads see identical text.
		SharedPreferences sp = owner.getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		String To = owner.toInput.getText().toString();
		String From = owner.fromInput.getText().toString();
		String Content = owner.contentInput.getText().toString();
		SharedPreferences.Editor Edit = sp.edit();

		Edit.putString("TextTo", To);
		Edit.putString("TextFrom", From);
		Edit.putString("TextContent", Content);
		// commit writes synchronously, so the values are stored before finish runs.
		Edit.commit();

		Intent intent = new Intent();
		intent.putExtra("TextTo", To);
		intent.putExtra("TextFrom", From);
		intent.putExtra("TextContent", Content);
		// The result must be set before finish so that it reaches the calling activity.
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();	// 直接返回到上一个activity
	}
}
