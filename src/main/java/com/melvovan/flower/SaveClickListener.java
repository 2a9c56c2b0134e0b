/*
 * Dialog button handler that saves the three text fields and returns them to the caller. It writes
 * TextTo, TextFrom and TextContent to the private SP preferences. It then puts the same keys into
 * a result Intent with RESULT_OK before finishing the owner.
 */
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
		SharedPreferences sp = owner.getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		String to = owner.toInput.getText().toString();
		String from = owner.fromInput.getText().toString();
		String content = owner.contentInput.getText().toString();
		SharedPreferences.Editor editor = sp.edit();

		editor.putString("TextTo", to);
		editor.putString("TextFrom", from);
		editor.putString("TextContent", content);
		// commit writes synchronously, so the values are stored before finish runs.
		editor.commit();

		Intent intent = new Intent();
		intent.putExtra("TextTo", to);
		intent.putExtra("TextFrom", from);
		intent.putExtra("TextContent", content);
		// setResult must come before finish for the caller to receive this Intent.
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();	// 直接返回到上一个activity
	}
}
