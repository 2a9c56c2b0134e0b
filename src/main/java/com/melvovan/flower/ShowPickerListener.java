/*
 * Click handler that makes the owner's preset text list visible; PickItemListener hides it again
 * once an entry is picked.
 */
package com.melvovan.flower;

import android.view.View;

/**
 * 控制预设文字列表的显示
 */
final class ShowPickerListener implements View.OnClickListener
	 {
	   final ActForAddText owner;	//定义Listener与Activity类绑定，简化调用

	   ShowPickerListener(ActForAddText activity){
	   owner = activity;
	   }

	   /**
	    * 点击后，设置文字列表为可见
	    */
	   public final void onClick(View v){
	     owner.listParent.setVisibility(View.VISIBLE);
	   }
	 }
