/*
 * Shows the splash layout and after two seconds runs SplashNavigator, which is given this
 * activity.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 启动画面，稍后进入主页面
 */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// The Handler is made on the main thread, so the navigator runs there 2000 ms later.
		new Handler().postDelayed(new SplashNavigator(this), 2000);
	}
}
