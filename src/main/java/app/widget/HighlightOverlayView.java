/*
 * Dims the whole view with translucent black and cuts a clear oval around an anchor view, so the
 * anchor shows through. The image is drawn once into an offscreen bitmap in dispatchDraw and
 * reused on later draws. needsRedraw marks that bitmap stale after each layout and whenever
 * setAnchorView swaps the anchor. The oval's place comes from the difference between the rects
 * NativeAdUtils.getViewRect returns for the anchor and for this view, widened on every side by
 * circleOffset.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import support.ads.NativeAdUtils;

import com.ixvinex.slowandfastmotion.R;

@SuppressLint("ViewConstructor")
public class HighlightOverlayView extends View {

  public boolean needsRedraw = true;
  public View anchorView;
  public Bitmap bitmap;
  /**
   * Margin added to each side of the anchor's rect, read from a dimension resource in the
   * constructor.
   */
  public float circleOffset = 0;

  public HighlightOverlayView(Context context, View anchorView){
    super(context);
    this.anchorView = anchorView;
    this.circleOffset = context.getResources().getDimension(R.dimen.simpletooltip_overlay_circle_offset);
  }

  @Override
  public boolean isInEditMode() {
    return true;
  }

  @Override
  public void dispatchDraw(Canvas canvas){
    if(needsRedraw){
      int width = getMeasuredWidth();
      int height = getMeasuredHeight();
      // With a zero size there is nothing to build, so the flag stays set and the build is retried
      // on a later draw.
      if(width > 0 && height > 0) {

        // Frees the previous bitmap's pixels before allocating one at the current size.
        if(bitmap != null && !bitmap.isRecycled())
          bitmap.recycle();

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas backCanvas = new Canvas(bitmap);
        RectF viewRect = new RectF(0,0,width,height);

        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setAntiAlias(true);
        // Alpha comes from an integer resource and sets how dark the dimming is (0 clear, 255
        // opaque black).
        backgroundPaint.setAlpha(getResources().getInteger(R.integer.simpletooltip_overlay_alpha));
        backCanvas.drawRect(viewRect, backgroundPaint);

        // Cuts a transparent oval around the anchor view out of the dimmed background
        backgroundPaint.setColor(Color.TRANSPARENT);
        // With SRC_OUT the result is source alpha times (1 − destination alpha); the source is
        // transparent, so pixels inside the oval become fully clear.
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        RectF anchorViewRect = NativeAdUtils.getViewRect(anchorView);
        RectF thisViewRect = NativeAdUtils.getViewRect(this);
        // Puts the anchor in this view's coordinates; e.g. anchor left 120 and this view's left 20
        // give offsetX 100.
        float offsetX = (anchorViewRect.left - thisViewRect.left);
        float offsetY = (anchorViewRect.top - thisViewRect.top);

        // Example: offsetX 100, anchor width 50, circleOffset 8 give left 92 and right 158.
        RectF circleRect = new RectF(offsetX - circleOffset, offsetY - circleOffset, offsetX + anchorView.getMeasuredWidth() + circleOffset, offsetY + anchorView.getMeasuredHeight() + circleOffset);
        backCanvas.drawOval(circleRect, backgroundPaint);

        // Cleared only after a full build, so a skipped build is tried again on the next draw.
        needsRedraw = false;
      }
    }
    
    // bitmap is still null if the view never had a positive size; any drawing exception is printed
    // and that frame shows nothing.
    try {
    	canvas.drawBitmap(bitmap, 0, 0,null);
    }catch (Exception e){
    	e.printStackTrace();
    }
  }
  
  public View getAnchorView(){
    return anchorView;
  }
  
  @Override
  public void onLayout (boolean changed, int left, int top, int right, int bottom){
    super.onLayout(changed, left, top, right, bottom);
    // Every layout pass, even with changed false, forces a rebuild on the next draw, since the
    // anchor may have moved.
    needsRedraw = true;
  }

  public void setAnchorView(View anchorView){
    this.anchorView = anchorView;
    // The hole follows the new anchor, so the cached bitmap is rebuilt on the next draw.
    needsRedraw = true;
    invalidate();
  }
}
