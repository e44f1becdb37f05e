package io.avm.ui;

/**
 * Posted by the tracker on its handler: code 0 runs createCallback's work, code 1 destroyCallback's.
 */
final class ActivityTask implements Runnable {
	final LifecycleTracker tracker;
	final int code;

	ActivityTask(LifecycleTracker tracker, int code) {
		this.tracker = tracker;
		this.code = code;
	}

	@Override public void run() {
		if (code == 0) {
			tracker.showDialog();
		} else {
			tracker.release();
		}
	}
}
