/*
 * Subclass of BActivity that adds no behavior; onCreate only runs the superclass version.
 */
package com.melvovan.flower;

import android.os.Bundle;

import com.galtano.k.BActivity;

public class ChildOfBA extends BActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
