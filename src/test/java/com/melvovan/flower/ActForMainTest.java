/*
 * Tests the main card screen and holds the helpers the other screen tests share. background and
 * flower return the drawable resource a view was created from, and text reads a TextView. opened
 * taps a view and checks which screen it started and with which request code; saved checks a
 * picker's result and its stored value. The tests seed "SP", start ActForMain, and cover the card,
 * the menu's start-for-result calls, how each result updates the card, the send intent and the
 * back confirmation.
 */
package com.melvovan.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActForMainTest {
	static int background(Activity a) {
		// getCreatedFromResId compares directly with R.drawable ids; here it reads the view
		// background of image_bk, while flower reads the ImageView's drawable.
		return shadowOf(a.findViewById(R.id.image_bk).getBackground()).getCreatedFromResId();
	}

	static int flower(Activity a) {
		return shadowOf(((ImageView) a.findViewById(R.id.image_content)).getDrawable()).getCreatedFromResId();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps the view and checks that it opened the screen with the request code. */
	static ShadowActivity.IntentForResult opened(Activity a, int viewId, Class<?> screen, int requestCode) {
		a.findViewById(viewId).performClick();
		// This consumes the next start-for-result; if the tap started nothing, started is null and
		// the next line fails with a NullPointerException rather than an assertion.
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	/** Checks that the picker closed with the index as its result and kept it under the same key. */
	static void saved(Activity picker, String key, int index) {
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// Missing values default to 0, which no valid index can equal, since indexes here count
		// from 1.
		assertEquals(index, shadowOf(picker).getResultIntent().getIntExtra(key, 0));
		assertEquals(index, picker.getSharedPreferences("SP", Context.MODE_PRIVATE).getInt(key, 0));
	}

	@Test
	public void cardShowsSavedChoiceAndChannelReachesSdk() {
		// Indexes map straight to drawable names: BK_Index 5 gives b5 and Flower_Index 9 gives f9.
		RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit()
				.putInt("BK_Index", 5).putInt("Flower_Index", 9).putString("TextTo", "妈妈")
				.putString("TextContent", "节日快乐").putString("TextFrom", "小明").commit();
		ActForMain main = Robolectric.setupActivity(ActForMain.class);
		assertEquals(R.drawable.b5, background(main));
		assertEquals(R.drawable.f9, flower(main));
		assertEquals("妈妈", text(main, R.id.text_preview_to));
		assertEquals("节日快乐", text(main, R.id.text_preview_content));
		assertEquals("小明", text(main, R.id.text_preview_from));
		// Startup is expected to log under the tag "SdkEntry", and its first line must carry this
		// channel.
		assertTrue(ShadowLog.getLogsForTag("SdkEntry").get(0).msg.contains("channel=m-official"));
	}

	@Test
	public void defaultsWithNothingSaved() {
		// With nothing seeded, the card falls back to index 1 for both pictures and empty texts.
		ActForMain main = Robolectric.setupActivity(ActForMain.class);
		assertEquals(R.drawable.b1, background(main));
		assertEquals(R.drawable.f1, flower(main));
		assertEquals("", text(main, R.id.text_preview_to));
	}

	/** Each view opens its screen with its own request code; a result for one code changes only its part. */
	@Test
	public void menuOpensPickersAndResultsUpdateCard() {
		ActForMain main = Robolectric.setupActivity(ActForMain.class);
		ShadowActivity shadow = shadowOf(main);

		// The request codes are 4082 for the background, 4083 for the flower and 4084 for the
		// texts. A flower result of 4 gives f4 and leaves the background at b1.
		ShadowActivity.IntentForResult flower = opened(main, R.id.image_content, ActForFlower.class, 4083);
		shadow.receiveResult(flower.intent, Activity.RESULT_OK, new Intent().putExtra("Flower_Index", 4));
		assertEquals(R.drawable.f4, flower(main));
		assertEquals(R.drawable.b1, background(main));

		ShadowActivity.IntentForResult bk = opened(main, R.id.m3, ActForSelelectBK.class, 4082);
		shadow.receiveResult(bk.intent, Activity.RESULT_OK, new Intent().putExtra("BK_Index", 12));
		assertEquals(R.drawable.b12, background(main));
		assertEquals(R.drawable.f4, flower(main));

		// A text result carries all three texts, and each one lands in its own preview.
		ShadowActivity.IntentForResult text = opened(main, R.id.text_preview_from, ActForAddText.class, 4084);
		shadow.receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("TextTo", "A")
				.putExtra("TextContent", "B").putExtra("TextFrom", "C"));
		assertEquals("A", text(main, R.id.text_preview_to));
		assertEquals("B", text(main, R.id.text_preview_content));
		assertEquals("C", text(main, R.id.text_preview_from));

		// m1 opens the flower picker as well; a cancelled result with no data must leave f4 in
		// place.
		flower = opened(main, R.id.m1, ActForFlower.class, 4083);
		shadow.receiveResult(flower.intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.f4, flower(main));
	}

	@Test
	public void sendCarriesTheCard() {
		ActForMain main = Robolectric.setupActivity(ActForMain.class);
		main.findViewById(R.id.m3).performClick();
		// The result is matched to the start by its intent, so the plain getNextStartedActivity is
		// enough here.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("BK_Index", 3));
		((TextView) main.findViewById(R.id.text_preview_to)).setText("老师");
		main.findViewById(R.id.m4).performClick();
		Intent send = shadowOf(main).getNextStartedActivity();
		assertEquals(ActForSend.class.getName(), send.getComponent().getClassName());
		assertEquals(3, send.getIntExtra("BK_Index", 0));
		// The flower travels under "FlowerIndex", a key different from "Flower_Index" in "SP", and
		// keeps its default of 1.
		assertEquals(1, send.getIntExtra("FlowerIndex", 0));
		assertEquals("老师", send.getCharSequenceExtra("To").toString());
	}

	@Test
	public void backAsksBeforeLeaving() {
		ActForMain main = Robolectric.setupActivity(ActForMain.class);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog; the positive button on a second back press
		// finishes the screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
