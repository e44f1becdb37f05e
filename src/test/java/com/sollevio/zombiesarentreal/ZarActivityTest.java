/*
 * Checks ZarActivity's platform-facing helpers under Robolectric: the key view it adds to the
 * content frame and focuses, the immersive full-screen flags, the display-cutout sides reported by
 * safeInsets, soft keyboard toggling, URL opening through an ACTION_VIEW intent, key-code to
 * character mapping, and HTTP requests built from a method, body, timeout and newline-separated
 * headers. Each test gets its own activity from the field initializers, already driven through
 * setup, so create, start and resume have run before any test body.
 */
package com.sollevio.zombiesarentreal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class ZarActivityTest {
	final ActivityController<ZarActivity> controller = Robolectric.buildActivity(ZarActivity.class).setup();
	final ZarActivity activity = controller.get();

	@Test public void startsFullScreenWithKeyViewAndSafeInsets() {
		// The key view's parent is the android.R.id.content frame, so it was added straight to the
		// content area rather than nested in a layout.
		assertSame(activity.findViewById(android.R.id.content), activity.keyView.getParent());
		assertTrue(activity.keyView.isFocused());
		// No insets have been dispatched yet, so all four sides read zero.
		assertArrayEquals(new int[] {0, 0, 0, 0}, activity.safeInsets());

		// The immersive flags are checked only after a window focus gain.
		controller.windowFocusChanged(true);
		int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		// Masking with the same three flags checks that each one is set while ignoring any other
		// visibility bits the decor view holds.
		assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);

		// Insets.of takes left, top, right, bottom, so the expected {1, 2, 3, 4} shows safeInsets
		// reports the sides in that order.
		DisplayCutout cutout = new DisplayCutout(Insets.of(1, 2, 3, 4), null, null, null, null);
		activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
		assertArrayEquals(new int[] {1, 2, 3, 4}, activity.safeInsets());
	}

	@Test public void showsAndHidesTheKeyboard() {
		ShadowInputMethodManager imm = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		activity.showKeyboard(true);
		// keyboardWanted records the request, checked alongside what the input method shadow
		// actually shows.
		assertTrue(activity.keyboardWanted);
		assertTrue(imm.isSoftInputVisible());
		activity.showKeyboard(false);
		assertFalse(activity.keyboardWanted);
		assertFalse(imm.isSoftInputVisible());
	}

	@Test public void opensUrlAndMapsKeys() {
		activity.openUrl("https://example.com/page");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/page", intent.getDataString());

		// A letter key maps to its lower-case character, while a modifier such as left shift maps
		// to 0.
		assertEquals('a', activity.keyChar(KeyEvent.KEYCODE_A, KeyEvent.ACTION_DOWN));
		assertEquals(0, activity.keyChar(KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.ACTION_DOWN));
	}

	@Test public void sendsHttpRequests() throws Exception {
		// Holds the method, the X-Game header and the body as the server's handler received them.
		String[] seen = new String[3];
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			seen[0] = exchange.getRequestMethod();
			seen[1] = exchange.getRequestHeaders().getFirst("X-Game");
			seen[2] = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			// A length of -1 sends no response body, leaving 201 as the only thing http can
			// return.
			exchange.sendResponseHeaders(201, -1);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/score";
			// Headers travel as one string of "Name: value" lines joined by a newline; X-Other is
			// sent too but only X-Game is checked.
			assertEquals(201, activity.http("PUT", url, "42".getBytes("UTF-8"), "gzip", 5000, "X-Game: zar\nX-Other: 1"));
			assertArrayEquals(new String[] {"PUT", "zar", "42"}, seen);
		} finally {
			server.stop(0);
		}

		int port;
		// Binding and then closing a socket yields a port with nothing listening, so the
		// connection is refused and http must report -1 instead of throwing.
		try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			port = closed.getLocalPort();
		}
		assertEquals(-1, activity.http("GET", "http://127.0.0.1:" + port + "/", null, "", 5000, ""));
	}
}
