/*
 * Native game activity that hosts an invisible full-screen KeyInputView for soft-keyboard input
 * and exposes public helpers: keyboard toggling and URL opening, both moved onto the UI thread;
 * key-code to character mapping; the latest display-cutout safe insets; and a blocking HTTP
 * request that returns only the status code. InsetsListener replaces the insets array whole and
 * safeInsets reads it, so a reader never sees a half-updated array. Immersive mode is reapplied
 * each time the window regains focus and when the keyboard is hidden.
 */
package com.sollevio.zombiesarentreal;

import android.app.NativeActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import np.dcc.protect.EntryPoint;

public class ZarActivity extends NativeActivity {
	/**
	 * Left, top, right, bottom safe insets in pixels; volatile so a reader on another thread sees
	 * the newest array reference.
	 */
	private volatile int[] insets = new int[] {0, 0, 0, 0};
	View keyView;
	/**
	 * Written by KeyboardToggler on the UI thread and read by KeyInputView.onCheckIsTextEditor.
	 */
	volatile boolean keyboardWanted;

	final void hideBars() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
	final void readInsets(WindowInsets insets) {
		// getDisplayCutout exists only from API 28 (P); on older systems, or with no cutout, all
		// four insets fall back to zero.
		DisplayCutout cutout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? insets.getDisplayCutout() : null;
		this.insets = cutout == null ? new int[] {0, 0, 0, 0}
				: new int[] {cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()};
	}

	private native void _y9f_q01();

	@Override protected void onCreate(Bundle state) {
		super.onCreate(state);
		keyView = new KeyInputView(this, this);
		keyView.setFocusable(true);
		keyView.setFocusableInTouchMode(true);
		// keyView fills the window so it can take focus and receive keyboard input.
		addContentView(keyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(this));
	}

	/**
	 * Reapplies immersive mode each time focus returns, e.g. after the keyboard or a dialog
	 * closes.
	 */
	@Override public void onWindowFocusChanged(boolean focused) {
		super.onWindowFocusChanged(focused);
		if (focused) {
			hideBars();
		}
	}

	public void showKeyboard(boolean show) {
		// Callers may be on any thread; the view work runs later on the UI thread via
		// runOnUiThread.
		runOnUiThread(new KeyboardToggler(this, show));
	}

	public void openUrl(String urlString) {
		runOnUiThread(new UrlOpener(this, urlString));
	}

	public int keyChar(int keyCode, int eventType) {
		// eventType is the KeyEvent action; getUnicodeChar returns 0 when the key maps to no
		// printable character.
		return new KeyEvent(eventType, keyCode).getUnicodeChar();
	}

	public int[] safeInsets() {
		// The array is replaced, never modified, by readInsets, so a caller can hold it as a
		// snapshot.
		return insets;
	}

	/**
	 * Runs on the calling thread and blocks until the status line arrives; the response body is
	 * never read. Returns -1 on any IOException, including a timeout or a malformed URL.
	 */
	public int http(String method, String urlString, byte[] data, String responseEncoding, int timeout, String requestHeaders) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setRequestMethod(method);
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			// Headers arrive as newline-separated "Name: value" lines, both sides trimmed; a line
			// with no colon or a leading colon is skipped, e.g. "X-A: 1" sets X-A to 1.
			for (String header : requestHeaders.split("\n")) {
				int colon = header.indexOf(':');
				if (colon > 0) {
					connection.setRequestProperty(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
				}
			}
			// An empty encoding leaves the connection's default Accept-Encoding.
			if (!responseEncoding.isEmpty()) {
				connection.setRequestProperty("Accept-Encoding", responseEncoding);
			}
			// A null body opens no output stream; otherwise the body is written and the stream
			// closed before the response code is read.
			if (data != null) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(data);
				}
			}
			return connection.getResponseCode();
		} catch (IOException e) {
			return -1;
		}
	}

	static {
		EntryPoint.stub(22);
	}
}
