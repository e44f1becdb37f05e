/*
 * Forwards every window-insets dispatch on the decor view to ZarActivity.readInsets, then returns
 * the insets unchanged so normal dispatch to child views continues.
 */
package com.sollevio.zombiesarentreal;

import android.view.View;
import android.view.WindowInsets;

class InsetsListener implements View.OnApplyWindowInsetsListener {
	final ZarActivity activity;

	InsetsListener(ZarActivity activity) {
		this.activity = activity;
	}

	@Override public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
		activity.readInsets(insets);
		return insets;
	}
}
