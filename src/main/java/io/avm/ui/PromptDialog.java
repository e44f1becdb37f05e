/*
 * Builds and shows a modal prompt on an activity from a JSON message: a bold title with an
 * optional close icon, scrollable body text, option rows stored as booleans in the tracker's
 * SharedPreferences, and an end-aligned row of buttons, the first filled in the accent colour and
 * any with a url marked by a link icon. showPrompt computes its dp sizes before building views,
 * since createBackground and DialogScrollView read them. applyWindowLayout sizes the window to the
 * screen width minus margins, at most 560 dp, and copies the activity's system-UI flags;
 * DialogLinearLayout repeats it on configuration changes.
 */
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
	public final int accentColor = Color.rgb(255, 152, 0);

	public PromptDialog(Activity activity, LifecycleTracker owner) {
		super(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
		this.activity = activity;
		this.owner = owner;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog never dismiss it.
		this.setCanceledOnTouchOutside(false);
	}

	public final void showPrompt(String title, JSONObject message, boolean cancelable) {
		this.cancelable = cancelable;
		// Set before any view is built: createBackground reads radius and
		// DialogScrollView.onMeasure reads the margins.
		radius = dipToPixels(8);
		padding = dipToPixels(24);
		marginTop = marginBottom = dipToPixels(24);
		marginStart = marginEnd = dipToPixels(16);
		DialogLinearLayout root = new DialogLinearLayout(this, activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);
		root.setBackground(createBackground(Color.WHITE, 0, false));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// The version check guards setForceDarkAllowed, which exists only from API 29.
			ForceDarkHelper.disableForceDark(root);
		}
		FrameLayout header = new FrameLayout(activity);
		// With a close icon the title reserves 32 dp at its end so its text does not run under the
		// 24 dp icon.
		TextView heading = createText(title, Gravity.START, Typeface.BOLD, cancelable);
		heading.setTextSize(20);
		header.addView(heading);
		if (cancelable) {
			ImageView close = createIcon(5, Color.GRAY, dipToPixels(24));
			close.setOnClickListener(new ButtonClickListener(this, -1));
			header.addView(close);
		}
		root.addView(header);
		// A null message shows only the title row.
		if (message != null) {
			DialogScrollView scroll = new DialogScrollView(this, activity);
			scroll.setPadding(0, dipToPixels(16), 0, 0);
			scroll.addView(createText(message.optString("text"), Gravity.START, Typeface.NORMAL, false));
			root.addView(scroll);
			JSONArray options = message.optJSONArray("options");
			for (int k = 0; options != null && k < options.length(); k++) {
				String type = options.optJSONObject(k).optString("type");
				LinearLayout row = createOption(type, options.optJSONObject(k).optString("label"));
				// Each listener writes the opposite of the stored value, e.g. an option stored as
				// false gets a listener that sets it to true.
				row.setOnClickListener(new ToggleClickListener(this, !owner.preferences.getBoolean(type, false), k));
				root.addView(row);
			}
			LinearLayout bar = createButtonBar();
			JSONArray buttons = message.optJSONArray("buttons");
			for (int k = 0; buttons != null && k < buttons.length(); k++) {
				// Each button gets an 8 dp start margin; the first (k == 0) is accent-filled, and
				// a non-empty url adds a link icon.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMarginStart(dipToPixels(8));
				bar.addView(createButton(buttons.optJSONObject(k).optString("text"), k == 0, Gravity.CENTER,
						!buttons.optJSONObject(k).optString("url").isEmpty(), new ButtonClickListener(this, k)), params);
			}
			root.addView(bar);
		}
		setContentView(root);
		// Sizing and flags are applied before show, so the first frame already has its final
		// width.
		applyWindowLayout(root, activity.getWindow().getDecorView().getSystemUiVisibility());
		show();
	}

	public final void close() {
		// Set before dismiss so ButtonClickListener ignores any later tap.
		dismissed = true;
		dismiss();
	}

	public final TextView createText(String text, int gravity, int fontStyle, boolean reserveForImages) {
		MeasuredTextView view = new MeasuredTextView(activity);
		view.setText(text);
		view.setGravity(gravity);
		view.setTypeface(Typeface.DEFAULT, fontStyle);
		view.setTextColor(Color.rgb(33, 33, 33));
		// The break-strategy and hyphenation setters exist only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			TextLayoutHelper.applyBreakStrategy(view);
			TextLayoutHelper.applyHyphenation(view);
		}
		if (reserveForImages) {
			view.setPaddingRelative(0, 0, dipToPixels(32), 0);
		}
		return view;
	}

	public final void applyWindowLayout(DialogLinearLayout root, int systemUiVisibility) {
		Window window = getWindow();
		// A transparent window background lets the root's rounded corners show.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.getDecorView().setSystemUiVisibility(systemUiVisibility);
		// E.g. a 1080 px screen at density 3: 1080 − 48 − 48 = 984 px, under the 560 dp = 1680 px
		// cap, so the window is 984 px wide.
		int width = activity.getResources().getDisplayMetrics().widthPixels - marginStart - marginEnd;
		window.setLayout(Math.min(width, dipToPixels(560)), WindowManager.LayoutParams.WRAP_CONTENT);
		root.requestLayout();
	}

	public final FrameLayout createButton(String text, boolean accent, int gravity, boolean linked, View.OnClickListener click) {
		FrameLayout button = new FrameLayout(activity);
		// Accent buttons are filled with the accent colour and white text; others are white with a
		// 1 dp accent border and accent text.
		button.setBackground(accent ? createBackground(accentColor, 0, false) : createBackground(Color.WHITE, dipToPixels(1), true));
		int color = accent ? Color.WHITE : accentColor;
		TextView label = createText(text, gravity, Typeface.BOLD, false);
		label.setTextColor(color);
		// Linked buttons get 40 dp end padding, room for the 18 dp link icon plus its 16 dp end
		// margin.
		label.setPaddingRelative(dipToPixels(16), dipToPixels(8), linked ? dipToPixels(40) : dipToPixels(16), dipToPixels(8));
		button.addView(label);
		if (linked) {
			ImageView link = createIcon(3, color, dipToPixels(18));
			((FrameLayout.LayoutParams) link.getLayoutParams()).setMarginEnd(dipToPixels(16));
			button.addView(link);
		}
		button.setOnClickListener(click);
		button.setAccessibilityDelegate(new NodeInfoDelegate());
		return button;
	}

	public final ImageView createIcon(int type, int color, int size) {
		ImageView image = new ImageView(activity);
		image.setImageDrawable(new IconDrawable(type, color));
		// FrameLayout params because both callers add the icon to a FrameLayout, and createButton
		// casts them back to set a margin.
		image.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
		return image;
	}

	public final LinearLayout createOption(String type, String label) {
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(0, dipToPixels(8), 0, 0);
		View box = new View(activity);
		// A set option shows a filled accent square, an unset one a white square with a 2 dp
		// light-gray border.
		box.setBackground(owner.preferences.getBoolean(type, false) ? createBackground(accentColor, 0, false) : createBackground(Color.WHITE, dipToPixels(2), false));
		row.addView(box, dipToPixels(18), dipToPixels(18));
		TextView text = createText(label, Gravity.START, Typeface.NORMAL, false);
		text.setPaddingRelative(dipToPixels(12), 0, 0, 0);
		row.addView(text);
		return row;
	}

	public final LinearLayout createButtonBar() {
		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.END);
		bar.setPadding(0, dipToPixels(16), 0, 0);
		return bar;
	}

	public final GradientDrawable createBackground(int fillColor, int strokeWidth, boolean accentStroke) {
		GradientDrawable drawable = new GradientDrawable();
		// Reads the current radius, so a background made before showPrompt sets it has square
		// corners.
		drawable.setCornerRadius(radius);
		drawable.setColor(fillColor);
		if (strokeWidth > 0) {
			drawable.setStroke(strokeWidth, accentStroke ? accentColor : Color.LTGRAY);
		}
		return drawable;
	}

	public final int dipToPixels(int dip) {
		// E.g. 24 dp at density 2.625 gives round(63.0) = 63 px.
		return Math.round(dip * activity.getResources().getDisplayMetrics().density);
	}

	@Override public final void onBackPressed() {
		// Back is ignored on a non-cancelable prompt instead of dismissing it.
		if (cancelable) {
			close();
		}
	}

	static {
		EntryPoint.stub(24);
	}
}
