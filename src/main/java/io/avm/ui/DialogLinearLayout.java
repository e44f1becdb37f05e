/*
 * Root layout of PromptDialog that re-runs applyWindowLayout on every configuration change, such
 * as rotation, so the dialog width and system-UI flags follow the new screen size and the
 * activity's current flags.
 */
package io.avm.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

public final class DialogLinearLayout extends LinearLayout {
	public final PromptDialog dialog;

	public DialogLinearLayout(PromptDialog dialog, Context context) {
		super(context);
		this.dialog = dialog;
	}

	@Override public final void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		dialog.applyWindowLayout(this, dialog.activity.getWindow().getDecorView().getSystemUiVisibility());
	}

	static {
		EntryPoint.stub(18);
	}
}
