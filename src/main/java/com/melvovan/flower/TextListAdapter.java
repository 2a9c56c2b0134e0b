/*
 * Feeds the preset text list of ActForAddText, one row per presetTexts entry. Each getView call
 * inflates a fresh act_text_list_item row, ignoring convertView, and puts the text for that
 * position into its text_content view. getItem returns null and getItemId returns 0, so a click
 * handler such as PickItemListener uses only the position to find the text.
 */
package com.melvovan.flower;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 文字列表的Adapter类
 */
final class TextListAdapter extends BaseAdapter {		//文字列表的Adapter类
	     final ActForAddText owner;		//将Adapter与ActForAddText对象绑定, 简化调用
	     
	     TextListAdapter(ActForAddText activity) {
	    	 owner = activity;
	     }

	     public final int getCount() 
	     {
	             return ActForAddText.presetTexts.length;//固定列表项数量
	     }

	     public final Object getItem(int position) 
	     {
	             return null;
	     }

	     public final long getItemId(int id) 
	     {
	             return 0;
	     }
	     
	     /**
	      * 根据一个数据集，转换为一个View
	      */
	     public final View getView(int position, View convertView, ViewGroup parent) 
	     {
	    	 //将act_text_list_item.xml布局转换为一个View对象
	    	 LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	        
	             convertView = inflater.inflate(R.layout.act_text_list_item, null);
	             //检索TextView
	             TextView itemTextView = (TextView)convertView.findViewById(R.id.text_content);
	             itemTextView.setText(ActForAddText.presetTexts[position]);	//设置TextView
	             return convertView;
	     }
	   }
