/*
 * Caps the recipient field at 12 characters and copies each change into a preview view.
 * onTextChanged keeps the newest text, then afterTextChanged measures it against maxLength,
 * reading the cursor from the owner's toInput.
 */
package com.melvovan.flower;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/***
 * 监听收信人输入
 */
final class ToTextWatcher implements TextWatcher {
	     final ActForAddText owner;
	     private final TextView view;
	     private CharSequence lastText;
	     int maxLength;
	     private int selectionStart;
	     private int selectionEnd;
	     
	       ToTextWatcher(ActForAddText activity, TextView preview) {
	       owner = activity;	
	       view = preview;
	       maxLength = 12;				//设置最大长度
	       }
	       
	     /**
	      * 在文本变化结束后动作
	      */
	     public final void afterTextChanged(Editable text) {
	       selectionStart = owner.toInput.getSelectionStart();
	       selectionEnd = owner.toInput.getSelectionEnd();
	       // A 13th character makes the length exceed 12. The character before the cursor is
	       // removed, toInput is reset to the shorter text, and the cursor is set back to where it
	       // was read.
	       if (lastText.length() > maxLength) {
	               text.delete(selectionStart - 1, selectionEnd);
	               int cursor = selectionStart;
	               owner.toInput.setText(text);
	               owner.toInput.setSelection(cursor);
	       }
	       this.view.setText(text);
	     }

	     /**
	      * 在文本变化前采取的动作
	      */
	     public final void beforeTextChanged(CharSequence s, int start, 	
	                     int count, int after) {
	     }

	     /**
	      * 在文本变化过程中进行动作
		  */
	     public final void onTextChanged(CharSequence s, int start, 
	                     int before, int count) {
	       lastText = s;		//缓冲最新的内容
	     }
	   }
