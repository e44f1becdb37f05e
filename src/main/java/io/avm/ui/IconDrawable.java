/*
 * Vector icon drawable built from one of five hard-coded path sets on a 24×24 grid, chosen by
 * type: 1 two filled curved arrows, 2 a right arrow, 3 a box with an outward arrow, 4 a left
 * arrow, 5 a cross. draw scales the grid to the bounds and paints each path filled when its stroke
 * width is 0, otherwise stroked with that path's cap and join.
 */
package io.avm.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import np.dcc.protect.EntryPoint;

public final class IconDrawable extends Drawable {
	/**
	 * Paint(1) sets ANTI_ALIAS_FLAG, whose value is 1.
	 */
	public final Paint paint = new Paint(1);
	/**
	 * paths, strokeCaps, strokeWidths and strokeJoins are parallel arrays: entry k of each styles
	 * paths[k].
	 */
	public final Path[] paths;
	public final Paint.Cap[] strokeCaps;
	public final float[] strokeWidths;
	public final Paint.Join[] strokeJoins;

	public IconDrawable(int type, int color) {
		this.paint.setColor(color);
		Paint.Join strokeJoin;
		Paint.Cap strokeCap;
		switch (type) {
			case 1:
				// Type 1 is two filled shapes, each an arc ending in an arrowhead; the second is
				// the first rotated 180° about (12,12), e.g. (5.495,5.495) maps to (18.505,18.505)
				// and (23,8.6) to (1,15.4).
				this.paths = new Path[]{new Path(), new Path()};
				this.paths[0].moveTo(5.495F, 5.495F);
				this.paths[0].cubicTo(7.778565F, 3.21155F, 11.09218F, 2.292597F, 14.225644F, 3.073762F);
				this.paths[0].cubicTo(17.359106F, 3.854926F, 19.853569F, 6.221819F, 20.798F, 9.31F);
				this.paths[0].lineTo(23.0F, 8.6F);
				this.paths[0].lineTo(20.6F, 14.2F);
				this.paths[0].lineTo(16.2F, 10.5F);
				this.paths[0].lineTo(17.929F, 10.187F);
				this.paths[0].cubicTo(17.29256F, 8.105787F, 15.611489F, 6.510662F, 13.49977F, 5.984217F);
				this.paths[0].cubicTo(11.388051F, 5.457772F, 9.154924F, 6.077099F, 7.616F, 7.616F);
				this.paths[0].lineTo(5.495F, 5.495F);
				this.paths[0].close();
				this.paths[1].moveTo(18.505F, 18.505F);
				this.paths[1].cubicTo(16.221436F, 20.78845F, 12.90782F, 21.707403F, 9.774356F, 20.926237F);
				this.paths[1].cubicTo(6.640893F, 20.145075F, 4.146431F, 17.778181F, 3.202F, 14.69F);
				this.paths[1].lineTo(1.0F, 15.4F);
				this.paths[1].lineTo(3.4F, 9.8F);
				this.paths[1].lineTo(7.8F, 13.5F);
				this.paths[1].lineTo(6.071F, 13.813F);
				this.paths[1].cubicTo(6.70744F, 15.894213F, 8.388511F, 17.489338F, 10.50023F, 18.015783F);
				this.paths[1].cubicTo(12.611949F, 18.542229F, 14.845076F, 17.922901F, 16.384F, 16.384F);
				this.paths[1].lineTo(18.505F, 18.505F);
				this.paths[1].close();
				// Width 0 selects FILL in draw, so the BUTT caps and MITER joins have no effect
				// here.
				this.strokeWidths = new float[]{0.0F, 0.0F};
				this.strokeCaps = new Paint.Cap[]{strokeCap = Paint.Cap.BUTT, strokeCap};
				this.strokeJoins = new Paint.Join[]{strokeJoin = Paint.Join.MITER, strokeJoin};
				break;
			case 2:
				this.paths = new Path[]{new Path()};
				// moveTo starts a new subpath with no connecting line: first the shaft from (4,12)
				// to (20,12), then the head from (14,6) through (20,12) to (14,18).
				this.paths[0].moveTo(4.0F, 12.0F);
				this.paths[0].lineTo(20.0F, 12.0F);
				this.paths[0].moveTo(14.0F, 6.0F);
				this.paths[0].lineTo(20.0F, 12.0F);
				this.paths[0].lineTo(14.0F, 18.0F);
				this.strokeWidths = new float[]{2.0F};
				this.strokeCaps = new Paint.Cap[]{Paint.Cap.ROUND};
				this.strokeJoins = new Paint.Join[]{Paint.Join.ROUND};
				break;
			case 3:
				this.paths = new Path[]{new Path()};
				// A square with 2-unit rounded corners, open at the top right between (10,4) and
				// (20,14), plus an arrow from (11,13) to the corner (20,4) with its head along the
				// top and right edges.
				this.paths[0].moveTo(10.0F, 4.0F);
				this.paths[0].lineTo(6.0F, 4.0F);
				this.paths[0].cubicTo(4.895431F, 4.0F, 4.0F, 4.895431F, 4.0F, 6.0F);
				this.paths[0].lineTo(4.0F, 18.0F);
				this.paths[0].cubicTo(4.0F, 19.104568F, 4.895431F, 20.0F, 6.0F, 20.0F);
				this.paths[0].lineTo(18.0F, 20.0F);
				this.paths[0].cubicTo(19.104568F, 20.0F, 20.0F, 19.104568F, 20.0F, 18.0F);
				this.paths[0].lineTo(20.0F, 14.0F);
				this.paths[0].moveTo(14.0F, 4.0F);
				this.paths[0].lineTo(20.0F, 4.0F);
				this.paths[0].lineTo(20.0F, 10.0F);
				this.paths[0].moveTo(20.0F, 4.0F);
				this.paths[0].lineTo(11.0F, 13.0F);
				this.strokeWidths = new float[]{2.0F};
				this.strokeCaps = new Paint.Cap[]{Paint.Cap.ROUND};
				this.strokeJoins = new Paint.Join[]{Paint.Join.ROUND};
				break;
			case 4:
				this.paths = new Path[]{new Path()};
				this.paths[0].moveTo(20.0F, 12.0F);
				this.paths[0].lineTo(4.0F, 12.0F);
				this.paths[0].moveTo(10.0F, 6.0F);
				this.paths[0].lineTo(4.0F, 12.0F);
				this.paths[0].lineTo(10.0F, 18.0F);
				this.strokeWidths = new float[]{2.0F};
				this.strokeCaps = new Paint.Cap[]{Paint.Cap.ROUND};
				this.strokeJoins = new Paint.Join[]{Paint.Join.ROUND};
				break;
			case 5:
				this.paths = new Path[]{new Path()};
				this.paths[0].moveTo(6.0F, 6.0F);
				this.paths[0].lineTo(18.0F, 18.0F);
				this.paths[0].moveTo(18.0F, 6.0F);
				this.paths[0].lineTo(6.0F, 18.0F);
				this.strokeWidths = new float[]{2.0F};
				this.strokeCaps = new Paint.Cap[]{Paint.Cap.ROUND};
				// The cross is two separate subpaths with no joins, so the MITER join changes
				// nothing visible.
				this.strokeJoins = new Paint.Join[]{Paint.Join.MITER};
				break;
			default:
				// Any type outside 1 to 5 throws, so callers must pass one of the five codes.
				throw new IllegalArgumentException(StringPool.get(34));
		}

	}

	@Override public final void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// save and restore keep the translate and scale from affecting later drawing on the same
		// canvas.
		canvas.save();
		canvas.translate(bounds.left, bounds.top);
		// Maps the 24-unit grid onto the bounds; e.g. 18 px bounds give scale 0.75, so a 2-unit
		// stroke draws 1.5 px wide.
		canvas.scale(bounds.width() / 24F, bounds.height() / 24F);
		for (int k = 0; k < paths.length; k++) {
			// The one paint is shared by every path, so style, width, cap and join are reset per
			// path.
			paint.setStyle(strokeWidths[k] == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidths[k]);
			paint.setStrokeCap(strokeCaps[k]);
			paint.setStrokeJoin(strokeJoins[k]);
			canvas.drawPath(paths[k], paint);
		}
		canvas.restore();
	}

	@Override public final void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override public final void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override public final int getOpacity() {
		// Translucent because the icon leaves transparent pixels around its shape and follows
		// setAlpha.
		return PixelFormat.TRANSLUCENT;
	}

	static {
		EntryPoint.stub(25);
	}
}
