/*
 * Subclass of MDActivity whose onCreate only calls the superclass version.
 */
package com.melvovan.flower;

import android.os.Bundle;

import com.galtano.f.MDActivity;

public class MyMActivity extends MDActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
