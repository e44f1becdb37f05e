/*
 * Drives LifecycleTracker through a real activity lifecycle: GameActivity hands it its class name,
 * JSON settings and private preferences, then registers, and the tracker shows a PromptDialog once
 * the main looper runs. The tests check the dialog's texts, that it appears only on the named
 * activity, that destroying the activity or clicking a URL button dismisses it, that an option row
 * toggles a boolean preference, and that back closes only a cancelable dialog. INSTANCE is one
 * object shared by every test, so stop dismisses, unregisters and drains the looper after each.
 */
package io.avm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackerTest {
	/**
	 * Static because Robolectric constructs GameActivity itself, so start must set this before
	 * buildActivity.
	 */
	static String settings;

	/** An app's activity, starting the library as the README shows. */
	public static class GameActivity extends Activity {
		@Override protected void onCreate(Bundle state) {
			super.onCreate(state);
			try {
				// The activity's own class name is what marks it as the one the dialog may appear
				// on.
				LifecycleTracker.b(getClass().getName(), new JSONObject(settings), getPreferences(MODE_PRIVATE));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			LifecycleTracker.INSTANCE.a(this);
		}
	}

	ActivityController<GameActivity> controller;

	PromptDialog start(boolean cancelable) {
		// org.json accepts single-quoted strings, and cancelable is spliced in as the literal true
		// or false.
		settings = "{'title': 'News', 'cancelable': " + cancelable + ", 'message': {'text': 'Two new maps', "
				+ "'options': [{'type': 'music', 'label': 'Music'}], "
				+ "'buttons': [{'text': 'Open', 'url': 'https://example.com/maps'}, {'text': 'Later'}]}}";
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		// The dialog is shown from a task posted to the main looper, so the looper must be idled
		// before INSTANCE.dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return LifecycleTracker.INSTANCE.dialog;
	}

	/**
	 * Depth-first search that returns the ViewGroup whose direct child is a TextView with exactly
	 * this text, or null when none is found; the parent is returned so a click lands on the whole
	 * row or button.
	 */
	static View parentOf(View view, String text) {
		if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				View child = ((ViewGroup) view).getChildAt(k);
				if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
					return view;
				}
				View found = parentOf(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@After public void stop() {
		LifecycleTracker.INSTANCE.dismissDialog();
		LifecycleTracker.INSTANCE.unregister();
		// Runs the tasks that dismissing and unregistering posted, so the next test starts with no
		// dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test public void showsTheDialogOnTheNamedActivityOnly() {
		PromptDialog dialog = start(true);
		assertTrue(dialog.isShowing());
		assertSame(controller.get(), dialog.activity);
		View root = dialog.getWindow().getDecorView();
		for (String text : new String[] {"News", "Two new maps", "Music", "Open", "Later"}) {
			assertNotNull(text, parentOf(root, text));
		}

		dialog.close();
		// A second activity of another class is created after the close; the dismiss listener has
		// cleared dialog, and this activity must not get a new one.
		Robolectric.buildActivity(Activity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(LifecycleTracker.INSTANCE.dialog);
	}

	@Test public void destroyingTheActivityDismissesTheDialog() {
		PromptDialog dialog = start(true);
		controller.pause().stop().destroy();
		// Release runs from a posted task, so the looper is idled before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(LifecycleTracker.INSTANCE.dialog);
	}

	@Test public void urlButtonOpensTheLinkAndStopsTheTracker() {
		PromptDialog dialog = start(true);
		parentOf(dialog.getWindow().getDecorView(), "Open").performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/maps", intent.getDataString());
		assertFalse(dialog.isShowing());
		// An empty registeredApplications shows the tracker unregistered itself after the link
		// opened.
		assertTrue(LifecycleTracker.INSTANCE.registeredApplications.isEmpty());
	}

	@Test public void optionTogglesItsPreference() {
		PromptDialog dialog = start(true);
		View row = parentOf(dialog.getWindow().getDecorView(), "Music");
		row.performClick();
		// The defaults oppose the expected values, false here and true below, so a missing key
		// fails both checks and only a stored value passes.
		assertTrue(LifecycleTracker.INSTANCE.preferences.getBoolean("music", false));
		row.performClick();
		assertFalse(LifecycleTracker.INSTANCE.preferences.getBoolean("music", true));
	}

	@Test public void backClosesOnlyACancelableDialog() {
		PromptDialog dialog = start(false);
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.close();
		// Idling lets the dismiss listener clear dialog before start builds the next activity.
		shadowOf(Looper.getMainLooper()).idle();

		dialog = start(true);
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}
}
