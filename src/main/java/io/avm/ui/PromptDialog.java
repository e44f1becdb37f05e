package io.avm.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

import org.json.JSONArray;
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

	public final void e(String title, JSONObject message, boolean cancelable) {
		this.cancelable = cancelable;
		radius = b(8);
		padding = b(24);
		marginTop = marginBottom = b(24);
		marginStart = marginEnd = b(16);
		DialogLinearLayout root = new DialogLinearLayout(this, activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);
		root.setBackground(g(Color.WHITE, 0, false));
		if (Build.VERSION.SDK_INT >= 29) {
			ForceDarkHelper.disableForceDark(root);
		}
		FrameLayout header = new FrameLayout(activity);
		TextView heading = i(title, Gravity.START, Typeface.BOLD, cancelable);
		heading.setTextSize(20);
		header.addView(heading);
		if (cancelable) {
			ImageView close = d(5, Color.GRAY, b(24));
			close.setOnClickListener(new ButtonClickListener(this, -1));
			header.addView(close);
		}
		root.addView(header);
		if (message != null) {
			DialogScrollView scroll = new DialogScrollView(this, activity);
			scroll.setPadding(0, b(16), 0, 0);
			scroll.addView(i(message.optString("text"), Gravity.START, Typeface.NORMAL, false));
			root.addView(scroll);
			JSONArray options = message.optJSONArray("options");
			for (int k = 0; options != null && k < options.length(); k++) {
				String type = options.optJSONObject(k).optString("type");
				LinearLayout row = j(type, options.optJSONObject(k).optString("label"));
				row.setOnClickListener(new ToggleClickListener(this, !owner.preferences.getBoolean(type, false), k));
				root.addView(row);
			}
			LinearLayout bar = f();
			JSONArray buttons = message.optJSONArray("buttons");
			for (int k = 0; buttons != null && k < buttons.length(); k++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMarginStart(b(8));
				bar.addView(a(buttons.optJSONObject(k).optString("text"), k == 0, Gravity.CENTER,
						!buttons.optJSONObject(k).optString("url").isEmpty(), new ButtonClickListener(this, k)), params);
			}
			root.addView(bar);
		}
		setContentView(root);
		h(root, activity.getWindow().getDecorView().getSystemUiVisibility());
		show();
	}

	public final void c() {
		dismissed = true;
		dismiss();
	}

	public final TextView i(String text, int gravity, int fontStyle, boolean reserveForImages) {
		MeasuredTextView view = new MeasuredTextView(activity);
		view.setText(text);
		view.setGravity(gravity);
		view.setTypeface(Typeface.DEFAULT, fontStyle);
		view.setTextColor(Color.rgb(33, 33, 33));
		if (Build.VERSION.SDK_INT >= 23) {
			TextLayoutHelper.applyBreakStrategy(view);
			TextLayoutHelper.applyHyphenation(view);
		}
		if (reserveForImages) {
			view.setPaddingRelative(0, 0, b(32), 0);
		}
		return view;
	}

	public final void h(DialogLinearLayout row, int visibilityHint) {
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.getDecorView().setSystemUiVisibility(visibilityHint);
		int width = activity.getResources().getDisplayMetrics().widthPixels - marginStart - marginEnd;
		window.setLayout(Math.min(width, b(560)), WindowManager.LayoutParams.WRAP_CONTENT);
		row.requestLayout();
	}

	public final FrameLayout a(String text, boolean accent, int gravity, boolean signed, View.OnClickListener click) {
		FrameLayout button = new FrameLayout(activity);
		button.setBackground(accent ? g(accentColor, 0, false) : g(Color.WHITE, b(1), true));
		int color = accent ? Color.WHITE : accentColor;
		TextView label = i(text, gravity, Typeface.BOLD, false);
		label.setTextColor(color);
		label.setPaddingRelative(b(16), b(8), signed ? b(40) : b(16), b(8));
		button.addView(label);
		if (signed) {
			ImageView link = d(3, color, b(18));
			((FrameLayout.LayoutParams) link.getLayoutParams()).setMarginEnd(b(16));
			button.addView(link);
		}
		button.setOnClickListener(click);
		button.setAccessibilityDelegate(new NodeInfoDelegate());
		return button;
	}

	public final ImageView d(int type, int color, int size) {
		ImageView image = new ImageView(activity);
		image.setImageDrawable(new IconDrawable(type, color));
		image.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
		return image;
	}

	public final LinearLayout j(String type, String label) {
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(0, b(8), 0, 0);
		View box = new View(activity);
		box.setBackground(owner.preferences.getBoolean(type, false) ? g(accentColor, 0, false) : g(Color.WHITE, b(2), false));
		row.addView(box, b(18), b(18));
		TextView text = i(label, Gravity.START, Typeface.NORMAL, false);
		text.setPaddingRelative(b(12), 0, 0, 0);
		row.addView(text);
		return row;
	}

	public final LinearLayout f() {
		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.END);
		bar.setPadding(0, b(16), 0, 0);
		return bar;
	}

	public final GradientDrawable g(int fillColor, int strokeWidth, boolean strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		drawable.setColor(fillColor);
		if (strokeWidth > 0) {
			drawable.setStroke(strokeWidth, strokeColor ? accentColor : Color.LTGRAY);
		}
		return drawable;
	}

	public final int b(int dip) {
		return Math.round(dip * activity.getResources().getDisplayMetrics().density);
	}

	@Override public final void onBackPressed() {
		if (cancelable) {
			c();
		}
	}

	static {
		EntryPoint.stub(24);
	}
}
