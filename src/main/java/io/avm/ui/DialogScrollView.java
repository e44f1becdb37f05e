/*
 * Scroll view for the dialog message that caps its own height so the whole dialog, header and
 * buttons included, fits on screen.
 */
package io.avm.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import np.dcc.protect.EntryPoint;

public final class DialogScrollView extends ScrollView {
	public final PromptDialog dialog;

	public DialogScrollView(PromptDialog dialog, Context context) {
		super(context);
		this.dialog = dialog;
	}

	@Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup root = (ViewGroup) getParent();
		// Available height is the screen height minus the dialog margins, the root's vertical
		// padding and each sibling at its natural height; e.g. 1920 − 63 − 63 − 63 − 63 − header
		// 100 − bar 200 = 1368 px.
		int height = getResources().getDisplayMetrics().heightPixels - dialog.marginTop - dialog.marginBottom
				- root.getPaddingTop() - root.getPaddingBottom();
		for (int k = 0; k < root.getChildCount(); k++) {
			View child = root.getChildAt(k);
			if (child != this) {
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height -= child.getMeasuredHeight();
			}
		}
		// AT_MOST lets short text stay small; a negative remainder is clamped to 0.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.AT_MOST));
	}

	static {
		EntryPoint.stub(29);
	}
}
