/*
 * Click handler for the prompt dialog's close icon (index -1) and its action buttons (an index
 * into message.buttons). A button click opens the button's url, if any, then closes the dialog and
 * unregisters the LifecycleTracker from all lifecycle callbacks.
 */
package io.avm.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import np.dcc.protect.EntryPoint;

public final class ButtonClickListener implements View.OnClickListener {
	public final PromptDialog dialog;
	public final int index;

	public ButtonClickListener(PromptDialog dialog, int index) {
		this.index = index;
		this.dialog = dialog;
	}

	@Override public final void onClick(View view) {
		// Ignores taps that arrive after close() has already run.
		if (dialog.dismissed) {
			return;
		}
		if (index == -1) {
			dialog.close();
		} else {
			// Looks up this button's url in the tracker's current settings; a missing url yields
			// an empty string, which skips the launch.
			String url = dialog.owner.settings.optJSONObject("message").optJSONArray("buttons").optJSONObject(index).optString("url");
			if (!url.isEmpty()) {
				try {
					dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					// failures to open the URL are ignored
				}
			}
			dialog.close();
			dialog.owner.unregister();
		}
	}

	static {
		EntryPoint.stub(19);
	}
}
