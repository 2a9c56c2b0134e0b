/*
 * Subclass of MR whose onReceive forwards the same context and intent to the superclass unchanged.
 */
package com.melvovan.flower;

import android.content.Context;
import android.content.Intent;

import com.galtano.f.MR;

public class MyMR extends MR {
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

	}
}
