/*
 * Drives the text-entry screen under Robolectric: the tests seed the "SP" shared preferences,
 * start ActForAddText, type into its three fields and check each field against its preview and the
 * count label. The back key is answered through the latest alert dialog. The positive button is
 * expected to finish with RESULT_OK, return the sender's text and store the content. The negative
 * button is expected to finish cancelled and store nothing.
 */
package com.melvovan.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActForAddTextTest {
	/** Types one character at the cursor, as the keyboard does. */
	static void type(EditText input, String s) {
		// Each character is inserted at the current cursor rather than set as the whole text, so
		// input filters and text watchers see one keystroke at a time and a length limit drops
		// only the character past it.
		for (char c : s.toCharArray()) {
			input.getText().insert(input.getSelectionStart(), String.valueOf(c));
		}
	}

	static void answerBack(ActForAddText screen, int button) {
		// Only an ACTION_DOWN back event is sent, because the screen is expected to ask through a
		// dialog instead of closing at once.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work the click posted (dismissing the dialog, finishing)
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void writeTextsAndSave() {
		// commit writes synchronously, so the values are in place before the activity reads them
		// while it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit()
				.putString("TextTo", "妈妈").putString("TextContent", "你好").commit();
		ActForAddText screen = Robolectric.setupActivity(ActForAddText.class);
		assertEquals("妈妈", screen.toInput.getText().toString());
		assertEquals("妈妈", ActForMainTest.text(screen, R.id.text_preview_to));
		assertEquals("你好", ActForMainTest.text(screen, R.id.text_preview_content));
		// The label shows the content's length against the limit of 68: "你好" is two characters,
		// hence "2/68".
		assertEquals("2/68", ActForMainTest.text(screen, R.id.text_count));

		// Typing goes in at the cursor, so the from field takes focus first.
		screen.fromInput.requestFocus();
		type(screen.fromInput, "小明");
		assertEquals("小明", ActForMainTest.text(screen, R.id.text_preview_from));

		screen.findViewById(R.id.show_picker).performClick();
		assertEquals(View.VISIBLE, screen.listParent.getVisibility());
		ListView list = (ListView) screen.findViewById(R.id.text_list);
		// The row at position 2 must show presetTexts[2], so clicking position 2 below is expected
		// to pick that same text.
		assertEquals(ActForAddText.presetTexts[2], ((TextView) list.getChildAt(2).findViewById(R.id.text_content)).getText().toString());
		shadowOf(list).performItemClick(2);
		// A pick hides the list (INVISIBLE, not GONE), copies the text into the content field and
		// refreshes the preview.
		assertEquals(View.INVISIBLE, screen.listParent.getVisibility());
		assertEquals(ActForAddText.presetTexts[2], screen.contentInput.getText().toString());
		assertEquals(ActForAddText.presetTexts[2], ActForMainTest.text(screen, R.id.text_preview_content));

		answerBack(screen, DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The sender comes back as a result extra, while the content is also kept in "SP" under
		// the same key name.
		assertEquals("小明", shadowOf(screen).getResultIntent().getStringExtra("TextFrom"));
		assertEquals(ActForAddText.presetTexts[2], screen.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("TextContent", null));
	}

	/** Each field keeps its limit; the character typed past it is dropped. */
	@Test
	public void fieldsStopAtTheirLimits() {
		// Nothing is seeded, so all fields start empty.
		ActForAddText screen = Robolectric.setupActivity(ActForAddText.class);
		screen.toInput.requestFocus();
		// Thirteen letters are typed and twelve remain, so the limit is 12 and "m" is dropped; the
		// preview follows the field.
		type(screen.toInput, "abcdefghijklm");
		assertEquals("abcdefghijkl", screen.toInput.getText().toString());
		assertEquals("abcdefghijkl", ActForMainTest.text(screen, R.id.text_preview_to));
		type(screen.fromInput, "1234567890123");
		assertEquals("123456789012", screen.fromInput.getText().toString());
		// Seventy digits are typed and 68 are kept, so the count reads "68/68".
		type(screen.contentInput, "0123456789012345678901234567890123456789012345678901234567890123456789");
		assertEquals(68, screen.contentInput.length());
		assertEquals("68/68", ActForMainTest.text(screen, R.id.text_count));
	}

	@Test
	public void discardKeepsTheSavedTexts() {
		ActForAddText screen = Robolectric.setupActivity(ActForAddText.class);
		type(screen.toInput, "爸爸");
		// Declining after typing must leave "SP" without "TextTo"; Robolectric gives each test
		// fresh preferences, so the key can only come from this screen.
		answerBack(screen, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertEquals(null, screen.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("TextTo", null));
	}
}
