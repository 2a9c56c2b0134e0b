/*
 * Dialog button handler whose click does nothing; the main activity it stores is never read here.
 */
package com.melvovan.flower;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener{
	final ActForMain mainActivity;
	NoOpDialogListener(ActForMain mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
