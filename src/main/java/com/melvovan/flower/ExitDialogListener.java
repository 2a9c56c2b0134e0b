/*
 * Dialog button handler that finishes the main activity whichever dialog or button fired it,
 * ignoring both arguments.
 */
package com.melvovan.flower;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener{
	final ActForMain mainActivity;
	ExitDialogListener(ActForMain mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		mainActivity.finish();
	}

}
