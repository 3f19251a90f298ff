/*
 * Draws a filled triangle inside its bounds, pointing left, up, right or down by the direction
 * code given at construction. The path uses only the bounds' width and height, measured from 0,0.
 * It is rebuilt on every bounds change, and draw builds it if none exists yet. Color, alpha and
 * color filter go to its own paint rather than the ColorDrawable state, and getOpacity reads that
 * paint.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

public class TriangleDrawable extends ColorDrawable {

  public final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final int direction;
  /**
   * Null until the first bounds change or draw.
   */
  public Path trianglePath;

  /**
   * Constructs a Drawable that fills a triangle pointing in <code>direction</code>
   *
   * @param color        Triangle's color
   * @param direction    Triangle's direction: 0 left, 1 up, 2 right, 3 down
   */
  public TriangleDrawable(@ColorInt int color, int direction){
    trianglePaint.setColor(color);
    this.direction = direction;
  }

  /**
   * Immediate update of triangle's path
   *
   * @param bounds View's bounds
   */
  public final synchronized void updatePath(Rect bounds){
    trianglePath = new Path();
    // Any direction outside 0..3 leaves the path empty, so nothing is drawn.
    if(direction == 0){
      // Points are relative to 0,0, not bounds.left/top. Direction 0 with width 10 and height 20
      // gives (10,20), (0,10), (10,0): the tip sits at the middle of the left edge.
      trianglePath.moveTo(bounds.width(), bounds.height() );
      trianglePath.lineTo(0, bounds.height() / 2);
      trianglePath.lineTo(bounds.width(), 0);
      trianglePath.lineTo(bounds.width(), bounds.height());
    }else if(direction == 1){
      trianglePath.moveTo(0, bounds.height() );
      trianglePath.lineTo(bounds.width() / 2, 0);
      trianglePath.lineTo(bounds.width(), bounds.height());
      trianglePath.lineTo(0, bounds.height());
    }else if(direction == 2){
      trianglePath.moveTo(0,0);
      trianglePath.lineTo(bounds.width(), bounds.height() / 2);
      trianglePath.lineTo(0, bounds.height());
      trianglePath.lineTo(0, 0);
    }else if(direction == 3){
      trianglePath.moveTo(0,0);
      trianglePath.lineTo(bounds.width() / 2, bounds.height());
      trianglePath.lineTo(bounds.width(),0);
      trianglePath.lineTo(0, 0);
    }
    // close() joins back to the start point, which the last lineTo already reached.
    trianglePath.close();
  }

  @SuppressLint("WrongConstant")
  @Override
  public int getOpacity() {
    // A color filter may change the output alpha, so translucent is reported whatever the paint's
    // color is.
    if(trianglePaint.getColorFilter() != null) {
      return PixelFormat.TRANSLUCENT;
    }
    // Shifts out the alpha byte: 255 is opaque, 0 is transparent, and anything else is
    // translucent. E.g. 0x80FF0000 gives 128, so TRANSLUCENT.
    switch(trianglePaint.getColor() >>> 24) {
      case 255:
        return PixelFormat.OPAQUE;
      case 0:
        return PixelFormat.TRANSPARENT;
    }
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Keeps the path matched to the new width and height.
    updatePath(bounds);
  }

  @Override
  public void draw(Canvas canvas) {
    // Drawing TRANSPARENT with the default SRC_OVER mode leaves the canvas unchanged.
    canvas.drawColor(Color.TRANSPARENT);
    // Fallback for a draw that comes before any bounds change.
    if(trianglePath == null)
      updatePath(getBounds());
    canvas.drawPath(trianglePath, trianglePaint);
  }

  @Override
  public void setAlpha(int alpha) {
    // Changes only the triangle paint's alpha, not the ColorDrawable's own state.
    trianglePaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    trianglePaint.setColorFilter(colorFilter);
  }

  @Override
  public void setColor(@ColorInt int color) {
    // The new color reaches only the triangle paint; the path stays as it is.
    trianglePaint.setColor(color);
  }
}
