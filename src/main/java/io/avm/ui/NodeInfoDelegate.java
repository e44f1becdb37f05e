package io.avm.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import np.dcc.protect.EntryPoint;

/**
 * Holds no fields, so one instance can serve several views.
 */
public final class NodeInfoDelegate extends View.AccessibilityDelegate {
	public NodeInfoDelegate() {
	}

	@Override native public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info);

	static {
		EntryPoint.stub(31);
	}
}
