// Stand-in for the SimpleTooltip library: the builder's content and arrow in a PopupWindow beside
// the anchor, with the project's HighlightOverlayView over the window when the builder asks for one.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.widget.HighlightOverlayView;

public class SimpleTooltip {
    public final Builder mBuilder;
    /** The content: the builder's view with the arrow beside it. */
    public final LinearLayout mContentLayout;
    /** The arrow. */
    public final ImageView mArrowView;
    /** The popup. */
    public final PopupWindow mPopupWindow;
    /** The anchor's root view. */
    public final View mRootView;
    /** The overlay, when the builder asks for one. */
    public HighlightOverlayView mOverlay;
    /** Dismissed. */
    public boolean mDismissed;

    /** Places the popup beside the anchor. */
    public final ViewTreeObserver.OnGlobalLayoutListener mLocationLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mPopupWindow.isShowing()) {
                int[] location = mBuilder.locationOnScreen(mBuilder.anchorView);
                mPopupWindow.update(location[0] + (mBuilder.anchorView.getWidth() - mContentLayout.getWidth()) / 2,
                        mBuilder.gravity == Gravity.TOP ? location[1] - mContentLayout.getHeight() - (int) mBuilder.margin : location[1] + mBuilder.anchorView.getHeight() + (int) mBuilder.margin, -1, -1);
            }
        }
    };

    /** Points the arrow at the anchor's middle. */
    public final ViewTreeObserver.OnGlobalLayoutListener mArrowLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int[] anchor = mBuilder.locationOnScreen(mBuilder.anchorView);
            int[] tip = mBuilder.locationOnScreen(mArrowView);
            if (mContentLayout.getOrientation() == LinearLayout.VERTICAL) {
                mArrowView.setTranslationX(mArrowView.getTranslationX() + anchor[0] + mBuilder.anchorView.getWidth() / 2 - tip[0] - mArrowView.getWidth() / 2);
            } else {
                mArrowView.setTranslationY(mArrowView.getTranslationY() + anchor[1] + mBuilder.anchorView.getHeight() / 2 - tip[1] - mArrowView.getHeight() / 2);
            }
        }
    };

    public SimpleTooltip(Builder builder, Object unused) {
        this.mBuilder = builder;
        this.mRootView = builder.anchorView.getRootView();
        boolean vertical = builder.arrowDirection == 1 || builder.arrowDirection == 3;
        mContentLayout = new LinearLayout(builder.context);
        mContentLayout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mContentLayout.setGravity(Gravity.CENTER);
        mArrowView = new ImageView(builder.context);
        mArrowView.setImageDrawable(builder.arrowDrawable);
        mArrowView.setVisibility(builder.showArrow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams arrowSize = vertical ? new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight)
                : new LinearLayout.LayoutParams((int) builder.arrowHeight, (int) builder.arrowWidth);
        // The arrow stands on the side of the content that faces the anchor.
        if (builder.arrowDirection == 0 || builder.arrowDirection == 1) {
            mContentLayout.addView(mArrowView, arrowSize);
        }
        mContentLayout.addView(builder.contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (builder.arrowDirection == 2 || builder.arrowDirection == 3) {
            mContentLayout.addView(mArrowView, arrowSize);
        }
        mPopupWindow = new PopupWindow(mContentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mPopupWindow.dismiss();
        if (mOverlay != null) {
            ((ViewGroup) mRootView).removeView(mOverlay);
        }
    }

    /** Shows the tooltip once the anchor's window is up. */
    public class ShowTask implements Runnable {
        @Override
        public void run() {
            if (mDismissed) {
                return;
            }
            if (mBuilder.modal && mRootView instanceof ViewGroup) {
                mOverlay = new HighlightOverlayView(mBuilder.context, mBuilder.anchorView);
                ((ViewGroup) mRootView).addView(mOverlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mPopupWindow.showAtLocation(mRootView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /** The tooltip's settings; the ones left at their defaults are filled in by the caller. */
    public static class Builder {
        public final Context context;
        public View anchorView;
        public boolean showArrow;
        public long animationDuration;
        public float animationPadding = -1;
        public int arrowColor;
        /** Arrow direction: 0 left, 1 up, 2 right, 3 down, 4 from the gravity. */
        public int arrowDirection = 4;
        public Drawable arrowDrawable;
        public float arrowHeight;
        public float arrowWidth;
        public int backgroundColor;
        public View contentView;
        public boolean dismissOnOutsideTouch;
        public boolean dismissOnInsideTouch;
        /** Gravity: the anchor's side the tooltip stands on. */
        public int gravity = Gravity.BOTTOM;
        public float margin = -1;
        /** Modal: the overlay dims all but the anchor. */
        public boolean modal;
        public float padding = -1;
        public int textColor;
        public boolean animated;
        public Typeface typeface;

        public Builder(Context context) {
            this.context = context;
        }

        /** Inflates the content view. */
        public Builder contentView(int layout) {
            contentView = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        public int[] locationOnScreen(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
    }
}
