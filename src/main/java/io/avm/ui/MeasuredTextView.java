/*
 * TextView that narrows its measured width to its widest laid-out line, so wrapped text does not
 * keep the full width super measured.
 */
package io.avm.ui;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

public final class MeasuredTextView extends TextView {
	public final TextPaint paint = new TextPaint();

	public MeasuredTextView(Context context) {
		super(context);
	}

	@Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures with a copy of the view's paint, so the same size and typeface apply without
		// touching the view's own paint.
		paint.set(getPaint());
		Layout layout = getLayout();
		float widest = 0;
		for (int k = 0; k < layout.getLineCount(); k++) {
			widest = Math.max(widest, paint.measureText(getText(), layout.getLineStart(k), layout.getLineEnd(k)));
		}
		int width = (int) Math.ceil(widest) + getCompoundPaddingLeft() + getCompoundPaddingRight();
		setMeasuredDimension(Math.min(getMeasuredWidth(), width), getMeasuredHeight());
	}

	static {
		EntryPoint.stub(30);
	}
}
