/*
 * Subclass of MainReceiver whose onReceive forwards the same context and intent to the superclass
 * without changes.
 */
package com.melvovan.flower;

import android.content.Context;
import android.content.Intent;

import com.galtano.advert.MainReceiver;

public class ChildOfMainReceiver extends MainReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

	}
}
