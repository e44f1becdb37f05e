/*
 * Runnable posted to the UI thread by ZarActivity.showKeyboard that shows or hides the soft
 * keyboard for keyView and records the request in keyboardWanted.
 */
package com.sollevio.zombiesarentreal;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggler implements Runnable {
	final ZarActivity activity;
	final boolean show;

	KeyboardToggler(ZarActivity activity, boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without the input method service nothing changes, not even keyboardWanted.
		if (imm == null) {
			return;
		}

		// Set before restartInput so onCheckIsTextEditor already answers true when the input
		// method queries keyView.
		activity.keyboardWanted = show;

		if (show) {
			activity.keyView.requestFocus();
			imm.restartInput(activity.keyView);
			imm.showSoftInput(activity.keyView, 0);
		} else {
			imm.hideSoftInputFromWindow(activity.keyView.getWindowToken(), 0);
			// Reapplies the immersive system-UI flags once the keyboard is dismissed.
			activity.hideBars();
		}
	}
}
