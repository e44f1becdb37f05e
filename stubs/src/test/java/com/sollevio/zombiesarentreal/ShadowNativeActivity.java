// Stand-in for the host: NativeActivity.onCreate loads the game's native engine, which is not in
// the sources, through a BaseDexClassLoader that Robolectric does not have. This shadow's onCreate
// does only Activity.onCreate.
package com.sollevio.zombiesarentreal;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
	@RealObject NativeActivity realActivity;

	@Implementation protected void onCreate(Bundle state) {
		reflector(ActivityReflector.class, realActivity).onCreate(state);
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct void onCreate(Bundle state);
	}
}
