package io.avm.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

import org.json.JSONObject;

/**
 * Light Material dialog without a title bar. Touches outside it do not cancel it; back presses go
 * to onBackPressed.
 */
public final class PromptDialog extends Dialog {
	public final Activity activity;
	public final LifecycleTracker owner;
	public boolean cancelable;
	public boolean dismissed;
	public int radius;
	public int padding;
	public int marginTop;
	public int marginBottom;
	public int marginStart;
	public int marginEnd;
	/**
	 * Orange accent, RGB 255/152/0, the same for every dialog.
	 */
	public final int accentColor = Color.rgb(255, 152, 0);

	public PromptDialog(Activity activity, LifecycleTracker owner) {
		// The theme can only be chosen here in the super call.
		super(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
		this.activity = activity;
		this.owner = owner;
		// requestWindowFeature must run before any content is set, otherwise Android throws;
		// calling it in the constructor guarantees that order.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
	}

	public final native void e(String title, JSONObject message, boolean cancelable);

	public final native void c();

	public final native TextView i(String text, int gravity, int fontStyle, boolean reserveForImages);

	public final native void h(DialogLinearLayout row, int visibilityHint);

	public final native FrameLayout a(String text, boolean accent, int gravity, boolean signed, View.OnClickListener click);

	public final native ImageView d(int type, int color, int size);

	public final native LinearLayout j(String type, String label);

	public final native LinearLayout f();

	public final native GradientDrawable g(int fillColor, int strokeWidth, boolean strokeColor);

	public final native int b(int dip);

	@Override native public final void onBackPressed();

	static {
		EntryPoint.stub(24);
	}
}
