/*
 * Dialog button handler that closes its ActForAddText without saving; nothing here calls
 * setResult, so the caller gets whatever result was set before.
 */
package com.melvovan.flower;

import android.content.DialogInterface;

/**
 * 当点击放弃后关闭本Activity，返回到上一个Activity
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final ActForAddText owner;

	CancelClickListener(ActForAddText activity) {
		owner = activity;
	}

	/**
	 * 当点击放弃后，返回到上一个Activity
	 */
	public void onClick(DialogInterface dialog, int which) {
		owner.finish();	// 直接返回到上一个activity
	}
}
