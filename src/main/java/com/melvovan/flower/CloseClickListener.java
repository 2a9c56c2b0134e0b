/*
 * Click handler that finishes its ActForFlower, closing that screen; no result is set here.
 */
package com.melvovan.flower;

import android.view.View;

final class CloseClickListener  implements View.OnClickListener {
	final ActForFlower owner;

	CloseClickListener(ActForFlower activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();	//关闭本页面
	}

}
