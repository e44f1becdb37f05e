package com.sollevio.zombiesarentreal;

import android.app.NativeActivity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import np.dcc.protect.EntryPoint;

/**
 * Activity whose behaviour lives in native methods; the static block binds them when the class
 * loads, before any of them runs.
 */
public class ZarActivity extends NativeActivity {
	/**
	 * Volatile so a newly written array is seen across threads; it holds four zeros until insets
	 * are first read.
	 */
	private volatile int[] insets = new int[] {0, 0, 0, 0};
	View keyView;
	/**
	 * Set by KeyboardToggler and read by KeyInputView.onCheckIsTextEditor.
	 */
	volatile boolean keyboardWanted;

	final native void hideBars();
	final native void readInsets(WindowInsets insets);

	private native void _y9f_q01();

	@Override protected native void onCreate(Bundle state);

	@Override public native void onWindowFocusChanged(boolean focused);

	public native void showKeyboard(boolean show);

	public native void openUrl(String urlString);

	public native int keyChar(int keyCode, int eventType);

	public native int[] safeInsets();

	public native int http(String method, String urlString, byte[] data, String responseEncoding, int timeout, String requestHeaders);

	static {
		EntryPoint.stub(22);
	}
}
