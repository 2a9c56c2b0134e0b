/*
 * Handles a tap in the preset text list. It hides the list container and copies the presetTexts
 * entry at the tapped position into the message field, in the same order TextListAdapter shows
 * them.
 */
package com.melvovan.flower;

import android.view.View;
import android.widget.AdapterView;

/**
 * 当点击文字列表中的项后，隐藏列表，并将点击的项的文字填入内容输入框
 */
final class PickItemListener implements AdapterView.OnItemClickListener {
	final ActForAddText owner;
	
	PickItemListener(ActForAddText activity){
	 owner = activity;
	}
	
	public final void onItemClick(AdapterView parent,View v, int position, long id){
	 owner.listParent.setVisibility(View.INVISIBLE);	
	 owner.contentInput.setText(ActForAddText.presetTexts[position]);
	}
}
