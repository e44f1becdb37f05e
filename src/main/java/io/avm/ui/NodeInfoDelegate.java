/*
 * Accessibility delegate that reports its host view as a Button, so screen readers announce the
 * FrameLayout-based dialog buttons as buttons.
 */
package io.avm.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import np.dcc.protect.EntryPoint;

public final class NodeInfoDelegate extends View.AccessibilityDelegate {
	public NodeInfoDelegate() {
	}

	@Override public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		info.setClassName(Button.class.getName());
	}

	static {
		EntryPoint.stub(31);
	}
}
