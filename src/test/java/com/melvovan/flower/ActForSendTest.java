/*
 * Tests the send screen, which takes the card from intent extras rather than from "SP". It draws
 * the card, saves it to the image album through m1, shares a picture through m2 with a chooser,
 * and records a session once it is resumed and paused.
 */
package com.melvovan.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActForSendTest {
	/**
	 * The activity is built but not created; each test calls setup to take it through create,
	 * start and resume. The extras use the same keys the main screen sends.
	 */
	static ActivityController<ActForSend> card() {
		Intent intent = new Intent().putExtra("BK_Index", 6).putExtra("FlowerIndex", 11)
				.putExtra("To", "妈妈").putExtra("Content", "节日快乐").putExtra("From", "小明");
		return Robolectric.buildActivity(ActForSend.class, intent);
	}

	@Test
	public void showsTheCardAndSavesItToTheAlbum() {
		ActForSend send = card().setup().get();
		assertEquals(R.drawable.b6, ActForMainTest.background(send));
		assertEquals(R.drawable.f11, ActForMainTest.flower(send));
		assertEquals("妈妈", ActForMainTest.text(send, R.id.text_preview_to));
		assertEquals("节日快乐", ActForMainTest.text(send, R.id.text_preview_content));
		assertEquals("小明", ActForMainTest.text(send, R.id.text_preview_from));

		send.findViewById(R.id.m1).performClick();
		// Exactly one insert is expected, into the external images collection, followed by a
		// request to scan the new file.
		assertEquals(1, shadowOf(send.getContentResolver()).getInsertStatements().size());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				shadowOf(send.getContentResolver()).getInsertStatements().get(0).getUri());
		// The media-mounted broadcast is the system's own; an app asks for a scan.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(send.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void sendSharesTheSavedPicture() {
		ActForSend send = card().setup().get();
		send.findViewById(R.id.m2).performClick();
		Intent chooser = shadowOf(send).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent under EXTRA_INTENT. m1 is never tapped here,
		// yet the stream must already be an album URI, so sharing is expected to save the picture
		// itself.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(picture);
		assertTrue(picture.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
	}

	@Test
	public void resumeAndPauseRecordASession() throws Exception {
		ActivityController<ActForSend> controller = card().setup();
		controller.pause();
		Context app = controller.get().getApplicationContext();
		// The session count is written off the test thread, so this polls up to 100 times at 20 ms
		// (about 2 s) until it becomes nonzero, then requires exactly 1.
		for (int i = 0; i < 100 && app.getSharedPreferences("mobclick_agent_sessions", Context.MODE_PRIVATE).getInt("count", 0) == 0; i++) {
			Thread.sleep(20);
		}
		assertEquals(1, app.getSharedPreferences("mobclick_agent_sessions", Context.MODE_PRIVATE).getInt("count", 0));
	}
}
