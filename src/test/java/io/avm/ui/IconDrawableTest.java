/*
 * Draws IconDrawable for each accepted type into a 48 by 48 bitmap and checks that its colour
 * reaches the right part, and that types outside 1 to 5 are refused with IllegalArgumentException.
 */
package io.avm.ui;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconDrawableTest {
	@Test public void drawsEachTypeInItsColour() {
		for (int type = 1; type <= 5; type++) {
			Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			IconDrawable icon = new IconDrawable(type, Color.BLUE);
			icon.setBounds(0, 0, 48, 48);
			icon.draw(new Canvas(bitmap));
			// the right part of the bounds is painted only when the 24 by 24 grid is scaled to them
			int painted = 0;
			for (int x = 30; x < 48; x++) {
				for (int y = 0; y < 48; y++) {
					// Only exact matches count, so blended edge pixels are left out of the tally.
					painted += bitmap.getPixel(x, y) == Color.BLUE ? 1 : 0;
				}
			}
			assertTrue("type " + type, painted > 5);
		}
	}

	@Test public void rejectsUnknownTypes() {
		// 0 and 6 are the values just outside the accepted range 1 to 5.
		assertThrows(IllegalArgumentException.class, () -> new IconDrawable(0, Color.BLUE));
		assertThrows(IllegalArgumentException.class, () -> new IconDrawable(6, Color.BLUE));
	}
}
