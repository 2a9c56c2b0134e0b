/*
 * Caps the message field at 68 characters and mirrors it into two views: a counter showing the
 * length against the cap, and a preview. onTextChanged remembers the new text, then
 * afterTextChanged checks that length against maxLength and trims the text when it is over. The
 * owner's contentInput must be the field this watcher is attached to, since the cursor is read
 * from it.
 */
package com.melvovan.flower;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class ContentTextWatcher implements TextWatcher {
	     final ActForAddText owner;
	     
	     private final TextView counterView, contentView;
	     private CharSequence lastText;
	     int maxLength;
	     private int selectionStart;
	     private int selectionEnd;
	     
	       ContentTextWatcher(ActForAddText activity, TextView counter, TextView preview) {
	       owner = activity;
	      
	       counterView = counter;
	       contentView = preview;
	       maxLength = 68;
	       }

	     /**
	      * 在文本变化结束后动作
	      */
	     public final void afterTextChanged(Editable text) {
	       selectionStart = owner.contentInput.getSelectionStart();
	       selectionEnd = owner.contentInput.getSelectionEnd();
	       // Typing a 69th character gives a length of 69, which is over 68. The one character
	       // just before the cursor is removed, and the field is reset with the cursor put back at
	       // the position read above.
	       if (lastText.length() > maxLength) {
	               text.delete(selectionStart - 1, selectionEnd);
	               int cursor = selectionStart;
	               owner.contentInput.setText(text);
	               owner.contentInput.setSelection(cursor);
	       }
	       counterView.setText(text.length() + "/" + maxLength);
	       contentView.setText(text);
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
