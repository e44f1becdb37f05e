/*
 * Sets simple line breaking and no hyphenation (both value 0) on a dialog text view; both need API
 * 23, checked by the caller.
 */
package io.avm.ui;

import np.dcc.Dex2C;

public abstract class TextLayoutHelper {
	@Dex2C public static void applyBreakStrategy(MeasuredTextView textView) {
		textView.setBreakStrategy(0);
	}

	@Dex2C public static void applyHyphenation(MeasuredTextView textView) {
		textView.setHyphenationFrequency(0);
	}
}
