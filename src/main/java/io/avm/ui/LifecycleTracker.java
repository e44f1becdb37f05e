/*
 * Process-wide singleton that watches one activity class, named by activityName, and shows a
 * PromptDialog built from a JSON settings object on it. b stores the activity name, settings and
 * preferences; a records the application, registers this tracker for activity and component
 * callbacks once per application, and replays onActivityCreated for the given activity. Callbacks
 * for matching activities keep stopped, paused and resumed flags and a weak activity reference,
 * and post createCallback or destroyCallback to the main thread. showDialog opens the prompt only
 * while that activity is alive, not finishing, not stopped, and no prompt is showing.
 */
package io.avm.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import np.dcc.protect.EntryPoint;

import org.json.JSONObject;

public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {
	public static final LifecycleTracker INSTANCE;

	public boolean paused;
	public boolean stopped;
	public boolean resumed;
	public Application application;
	public SharedPreferences preferences;
	public String activityName;
	/**
	 * Main-looper handler, so the posted create and destroy tasks run on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Applications this tracker is registered with; the set blocks a second registration on the
	 * same Application.
	 */
	public final HashSet registeredApplications = new HashSet<>();
	/**
	 * Weak so the static singleton does not keep a destroyed activity reachable.
	 */
	public WeakReference activityRef = new WeakReference<>(null);
	public String title = "";
	/**
	 * Wall-clock milliseconds at which the current prompt was shown.
	 */
	public long startTime;
	public JSONObject settings;
	public PromptDialog dialog;
	/**
	 * Reused instances posted by onActivityCreated and onActivityDestroyed for matching
	 * activities.
	 */
	public final ActivityTask createCallback = new ActivityTask(this, 0);
	public final ActivityTask destroyCallback = new ActivityTask(this, 1);
	/**
	 * Installed as the dialog's dismiss listener in showDialog.
	 */
	public final LifecycleCallback lifecycleCallback = new LifecycleCallback(this);

	/**
	 * Needs b to have set activityName first; otherwise the replayed onActivityCreated matches
	 * nothing. The replay covers an activity created before the callbacks were registered.
	 */
	public final void a(Activity activity) {
		application = activity.getApplication();
		register();
		onActivityCreated(activity, null);
	}
	public final void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.close();
		}
	}
	public final void setPaused(boolean paused) {
		this.paused = paused;
		// After the first call, paused and resumed are always opposites.
		resumed = !paused;
	}
	public final void register() {
		// HashSet.add returns false for an application already present, so callbacks are never
		// registered twice on it.
		if (registeredApplications.add(application)) {
			application.registerActivityLifecycleCallbacks(this);
			application.registerComponentCallbacks(this);
		}
	}
	public final void unregister() {
		for (Object registered : registeredApplications) {
			((Application) registered).unregisterActivityLifecycleCallbacks(this);
			((Application) registered).unregisterComponentCallbacks(this);
		}
		// Clearing lets a later register call add the same application again.
		registeredApplications.clear();
	}
	public final void showDialog() {
		Activity activity = (Activity) activityRef.get();
		// Skips a collected, finishing or stopped activity and a prompt that is still showing.
		if (activity != null && !activity.isFinishing() && !stopped && (dialog == null || !dialog.isShowing())) {
			dialog = new PromptDialog(activity, this);
			dialog.setOnDismissListener(lifecycleCallback);
			startTime = System.currentTimeMillis();
			// cancelable defaults to true when settings omit it; a missing message passes null,
			// which showPrompt renders as the title row only.
			dialog.showPrompt(title, settings.optJSONObject("message"), settings.optBoolean("cancelable", true));
		}
	}
	public final void release() {
		dismissDialog();
		// Drops the activity, so showDialog does nothing until onActivityCreated records a new
		// one.
		activityRef = new WeakReference<>(null);
	}

	/**
	 * Only stores state; title becomes an empty string when settings lack it.
	 */
	public static void b(String activityName, JSONObject settings, SharedPreferences preferences) {
		INSTANCE.activityName = activityName;
		INSTANCE.settings = settings;
		INSTANCE.preferences = preferences;
		INSTANCE.title = settings.optString("title");
	}

	@Override public final void onActivityStarted(Activity activity) {
		// Exact class-name comparison, so subclasses of the named activity are ignored; a null
		// activityName matches nothing.
		if (activity.getClass().getName().equals(activityName)) {
			stopped = false;
		}
	}
	@Override public final void onActivityStopped(Activity activity) {
		if (activity.getClass().getName().equals(activityName)) {
			stopped = true;
		}
	}
	@Override public final void onActivityResumed(Activity activity) {
		if (activity.getClass().getName().equals(activityName)) {
			setPaused(false);
		}
	}
	@Override public final void onActivityPaused(Activity activity) {
		if (activity.getClass().getName().equals(activityName)) {
			setPaused(true);
		}
	}
	@Override public final void onActivityCreated(Activity activity, Bundle bundle) {
		if (activity.getClass().getName().equals(activityName)) {
			activityRef = new WeakReference<>(activity);
			stopped = false;
			handler.post(createCallback);
		}
	}
	@Override public final void onActivityDestroyed(Activity activity) {
		if (activity.getClass().getName().equals(activityName)) {
			handler.post(destroyCallback);
		}
	}
	@Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override public final void onConfigurationChanged(Configuration newConfig) {
	}
	@Override public final void onLowMemory() {
	}

	static {
		EntryPoint.stub(17);
		INSTANCE = new LifecycleTracker();
	}
}
