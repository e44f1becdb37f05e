/*
 * Click handler for a prompt option row that stores a fixed boolean under the option's type key,
 * repaints the row's box, and replaces itself with a listener holding the opposite value, so
 * successive taps alternate.
 */
package io.avm.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import np.dcc.protect.EntryPoint;

public final class ToggleClickListener implements View.OnClickListener {
	public final PromptDialog dialog;
	public final boolean enabled;
	public final int index;

	public ToggleClickListener(PromptDialog dialog, boolean enabled, int index) {
		this.index = index;
		this.dialog = dialog;
		this.enabled = enabled;
	}

	@Override public final void onClick(View view) {
		String type = dialog.owner.settings.optJSONObject("message").optJSONArray("options").optJSONObject(index).optString("type");
		// apply writes to disk asynchronously, while the in-memory preference changes at once.
		dialog.owner.preferences.edit().putBoolean(type, enabled).apply();
		((ViewGroup) view).getChildAt(0).setBackground(enabled ? dialog.createBackground(dialog.accentColor, 0, false) : dialog.createBackground(Color.WHITE, dialog.dipToPixels(2), false));
		// The toggle state lives in the listener itself, so the next tap writes the opposite
		// without re-reading preferences.
		view.setOnClickListener(new ToggleClickListener(dialog, !enabled, index));
	}

	static {
		EntryPoint.stub(28);
	}
}
