/*
 * Click handler that closes the background picker without saving the choice or setting any result.
 */
package com.melvovan.flower;

import android.view.View;

final class BackgroundSelectCancelListener implements View.OnClickListener{
	final ActForSelelectBK selectActivity;
	
	BackgroundSelectCancelListener(ActForSelelectBK act){
		selectActivity = act;
	}
	
	@Override
	public final void onClick(View v) {
		selectActivity.finish();
	}

}
