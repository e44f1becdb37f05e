package io.avm.ui;

import android.content.DialogInterface;

/**
 * Forgets the tracker's dialog once it is dismissed, so a later activity can get a new one.
 */
final class LifecycleCallback implements DialogInterface.OnDismissListener {
	final LifecycleTracker tracker;

	LifecycleCallback(LifecycleTracker tracker) {
		this.tracker = tracker;
	}

	@Override public void onDismiss(DialogInterface dialog) {
		tracker.dialog = null;
	}
}
