/*
 * Caps the sender field at 12 characters and copies each change into a preview view. onTextChanged
 * stores the latest text. afterTextChanged, which TextWatcher calls after it, compares that length
 * with maxLength, using the cursor read from the owner's fromInput.
 */
package com.melvovan.flower;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class FromTextWatcher implements TextWatcher {
	     final ActForAddText owner;

	     private final TextView view;
	     private CharSequence lastText;
	     int maxLength;
	     private int selectionStart;
	     private int selectionEnd;

	     FromTextWatcher(ActForAddText activity, TextView preview) {
	       owner = activity;
	       view = preview;
	       maxLength = 12;
	     }

	     /**
	      * 在文本变化结束后动作
	      */
	     public final void afterTextChanged(Editable text) {
	    	 selectionStart = owner.fromInput.getSelectionStart();
	         selectionEnd = owner.fromInput.getSelectionEnd();
	       // With maxLength 12, a 13th typed character makes the length 13. The character before
	       // the cursor is deleted, and fromInput is refilled with the trimmed text.
	       if (lastText.length() > maxLength) {
	               text.delete(selectionStart - 1, selectionEnd);
	               int cursor = selectionStart;
	               owner.fromInput.setText(text);
	               owner.fromInput.setSelection(cursor);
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
	       lastText = s;
	     }
	   }
