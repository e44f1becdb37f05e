package io.avm.ui;

import android.view.View;

import np.dcc.protect.EntryPoint;

public final class ButtonClickListener implements View.OnClickListener {
	public final PromptDialog dialog;
	public final int index;

	/**
	 * index tells the shared native handler which button was clicked. Use one listener per button.
	 */
	public ButtonClickListener(PromptDialog dialog, int index) {
		this.index = index;
		this.dialog = dialog;
	}

	@Override native public final void onClick(View view);

	static {
		EntryPoint.stub(19);
	}
}
