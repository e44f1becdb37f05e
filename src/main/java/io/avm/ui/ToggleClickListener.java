package io.avm.ui;

import android.view.View;

import np.dcc.protect.EntryPoint;

public final class ToggleClickListener implements View.OnClickListener {
	public final PromptDialog dialog;
	public final boolean enabled;
	public final int index;

	/**
	 * enabled and index are fixed at creation, and the click handler reads them instead of the
	 * view.
	 */
	public ToggleClickListener(PromptDialog dialog, boolean enabled, int index) {
		this.index = index;
		this.dialog = dialog;
		this.enabled = enabled;
	}

	@Override native public final void onClick(View view);

	static {
		EntryPoint.stub(28);
	}
}
