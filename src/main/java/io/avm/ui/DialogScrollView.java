package io.avm.ui;

import android.content.Context;
import android.widget.ScrollView;

import np.dcc.protect.EntryPoint;

public final class DialogScrollView extends ScrollView {
	public final PromptDialog dialog;

	/**
	 * Keeps the owning dialog so the native measure pass can consult it.
	 */
	public DialogScrollView(PromptDialog dialog, Context context) {
		super(context);
		this.dialog = dialog;
	}

	@Override native public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

	static {
		EntryPoint.stub(29);
	}
}
