/*
 * Subclass of KActivity whose onCreate only calls the superclass, adding nothing of its own.
 */
package com.melvovan.flower;

import android.os.Bundle;

import com.galtano.k.KActivity;

public class ChildOfKA extends KActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}
}
