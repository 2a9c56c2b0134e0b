/*
 * Runnable that leaves the splash screen: it starts the main activity, then finishes the splash so
 * it is taken off the back stack.
 */
package com.melvovan.flower;

import android.content.Intent;

final class SplashNavigator implements Runnable{
	final SplashActivity splashActivity;
	
	SplashNavigator(SplashActivity act){
		this.splashActivity = act;
	}
	
	@Override
	public final void run() {
		Intent intent = new Intent(splashActivity, ActForMain.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}

}
