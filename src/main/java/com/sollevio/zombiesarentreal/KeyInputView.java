/*
 * Full-screen view that lets the activity bring up the soft keyboard: it reports itself as a text
 * editor only while ZarActivity.keyboardWanted is set, and hands the input method a plain
 * connection with no text type.
 */
package com.sollevio.zombiesarentreal;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

class KeyInputView extends View {
	final ZarActivity activity;

	KeyInputView(ZarActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override public boolean onCheckIsTextEditor() {
		return activity.keyboardWanted;
	}

	@Override public InputConnection onCreateInputConnection(EditorInfo attrs) {
		// TYPE_NULL keeps the input method in raw key mode, so presses arrive as key events rather
		// than composed text.
		attrs.inputType = InputType.TYPE_NULL;
		attrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN;

		return new BaseInputConnection(this, false);
	}
}
