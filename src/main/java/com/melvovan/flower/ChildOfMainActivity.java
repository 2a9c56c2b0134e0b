/*
 * Subclass of MainActivity whose onCreate only runs the superclass version and adds nothing.
 */
package com.melvovan.flower;

import android.os.Bundle;

import com.galtano.advert.MainActivity;

public class ChildOfMainActivity extends MainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
