/*
 * Supplies ActForFlower's grid with one item per entry of flowerIcons. getView inflates a new item
 * view on every call instead of reusing convertView, and sets the icon for that position. It shows
 * the item's mark only when the owner's 1-based selectedIndex matches, so selectedIndex 3 marks
 * position 2. getItem and getItemId return fixed values, so only the position carries meaning.
 */
package com.melvovan.flower;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class FlowerListAdapter extends BaseAdapter {
	final ActForFlower owner;

	FlowerListAdapter(ActForFlower activity) {
		owner = activity;
	}

	public final int getCount() {
		return ActForFlower.flowerIcons.length;
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int id) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		convertView = inflater.inflate(R.layout.act_frame_list_item,
				null);
		ImageView flowerView = (ImageView) convertView
				.findViewById(R.id.image_content);
		flowerView.setImageResource(ActForFlower.flowerIcons[position]);

		// 显示Selected
		ImageView selectedView = (ImageView) convertView
				.findViewById(R.id.image_sel);
		if (owner.selectedIndex - 1 == position) {
			selectedView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
