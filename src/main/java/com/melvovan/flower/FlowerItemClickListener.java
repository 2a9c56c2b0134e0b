/*
 * Records a tapped grid item in ActForFlower as a 1-based index, so position 0 becomes 1. It then
 * asks the adapter to redraw so the selection mark moves.
 */
package com.melvovan.flower;

import android.view.View;
import android.widget.AdapterView;

/**
 * 当你点击了第pos项的时候，更新选中的项
 */
final class FlowerItemClickListener implements AdapterView.OnItemClickListener {
	final ActForFlower owner;

	FlowerItemClickListener(ActForFlower activity) {
		owner = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		owner.selectedIndex = pos + 1;
		owner.gridAdapter.notifyDataSetChanged();
	}

}
