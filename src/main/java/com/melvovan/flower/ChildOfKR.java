/*
 * Subclass of KR whose onReceive passes the same context and intent straight to the superclass.
 */
package com.melvovan.flower;

import android.content.Context;
import android.content.Intent;

import com.galtano.k.KR;

public class ChildOfKR extends KR {
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
}
