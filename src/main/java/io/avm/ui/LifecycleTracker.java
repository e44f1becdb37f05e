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

/**
 * Receives activity lifecycle and component callbacks once registered. One shared INSTANCE is
 * created when the class loads.
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {
	public static final LifecycleTracker INSTANCE;

	public boolean paused;
	public boolean stopped;
	public boolean resumed;
	public Application application;
	public SharedPreferences preferences;
	public String activityName;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Raw set, so the element type is not checked.
	 */
	public final HashSet listeners = new HashSet<>();
	/**
	 * Weak so a tracked activity can still be collected. get() returns null until an activity is
	 * set, and again after collection.
	 */
	public WeakReference activityRef = new WeakReference<>(null);
	public String title = "";
	public long startTime;
	public JSONObject settings;
	public PromptDialog dialog;
	/**
	 * Both tasks are created once per tracker, with codes 0 and 1, and reused instead of being
	 * rebuilt on each event.
	 */
	public final ActivityTask createCallback = new ActivityTask(this, 0);
	public final ActivityTask destroyCallback = new ActivityTask(this, 1);
	public final LifecycleCallback lifecycleCallback = new LifecycleCallback(this);

	public final native void a(Activity activity);
	public final native void c();
	public final native void d(boolean paused);
	public final native void e();
	public final native void f();
	public final native void g();
	public final native void h();

	public static native void b(String activityName, JSONObject settings, SharedPreferences preferences);

	@Override native public final void onActivityStarted(Activity activity);
	@Override native public final void onActivityStopped(Activity activity);
	@Override native public final void onActivityResumed(Activity activity);
	@Override native public final void onActivityPaused(Activity activity);
	@Override native public final void onActivityCreated(Activity activity, Bundle bundle);
	@Override native public final void onActivityDestroyed(Activity activity);
	@Override native public final void onActivitySaveInstanceState(Activity activity, Bundle bundle);

	@Override native public final void onConfigurationChanged(Configuration newConfig);
	@Override native public final void onLowMemory();

	static {
		// Native methods are bound first, then the singleton is built.
		EntryPoint.stub(17);
		INSTANCE = new LifecycleTracker();
	}
}
