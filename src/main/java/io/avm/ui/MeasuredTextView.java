package io.avm.ui;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

public final class MeasuredTextView extends TextView {
	/**
	 * Paint is created once per view, not on every measure pass.
	 */
	public final TextPaint paint = new TextPaint();

	public MeasuredTextView(Context context) {
		super(context);
	}

	@Override native public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

	static {
		EntryPoint.stub(30);
	}
}
