// Stand-in for the tooltip library: the builder's content and arrow in a PopupWindow beside the
// anchor, with the project's HighlightOverlayView over the window when the builder asks for one.
package d.c.a.k;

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

public class c_2 {
    public final b_2 a_3;
    /** The content: the builder's view with the arrow beside it. */
    public final LinearLayout q;
    public final ImageView arrow;
    public final PopupWindow popup;
    /** The anchor's root view. */
    public final View E;
    public HighlightOverlayView overlay;
    /** Dismissed. */
    public boolean c_4;

    /** Places the popup beside the anchor. */
    public final ViewTreeObserver.OnGlobalLayoutListener w = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popup.isShowing()) {
                int[] location = a_3.k_3(a_3.a);
                popup.update(location[0] + (a_3.a.getWidth() - q.getWidth()) / 2,
                        a_3.o == Gravity.TOP ? location[1] - q.getHeight() - (int) a_3.p : location[1] + a_3.a.getHeight() + (int) a_3.p, -1, -1);
            }
        }
    };

    /** Points the arrow at the anchor's middle. */
    public final ViewTreeObserver.OnGlobalLayoutListener p = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int[] anchor = a_3.k_3(a_3.a);
            int[] tip = a_3.k_3(arrow);
            if (q.getOrientation() == LinearLayout.VERTICAL) {
                arrow.setTranslationX(arrow.getTranslationX() + anchor[0] + a_3.a.getWidth() / 2 - tip[0] - arrow.getWidth() / 2);
            } else {
                arrow.setTranslationY(arrow.getTranslationY() + anchor[1] + a_3.a.getHeight() / 2 - tip[1] - arrow.getHeight() / 2);
            }
        }
    };

    public c_2(b_2 builder, Object unused) {
        this.a_3 = builder;
        this.E = builder.a.getRootView();
        boolean vertical = builder.f == 1 || builder.f == 3;
        q = new LinearLayout(builder.l);
        q.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        q.setGravity(Gravity.CENTER);
        arrow = new ImageView(builder.l);
        arrow.setImageDrawable(builder.g);
        arrow.setVisibility(builder.b ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams arrowSize = vertical ? new LinearLayout.LayoutParams((int) builder.i, (int) builder.h)
                : new LinearLayout.LayoutParams((int) builder.h, (int) builder.i);
        // The arrow stands on the side of the content that faces the anchor.
        if (builder.f == 0 || builder.f == 1) {
            q.addView(arrow, arrowSize);
        }
        q.addView(builder.k, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (builder.f == 2 || builder.f == 3) {
            q.addView(arrow, arrowSize);
        }
        popup = new PopupWindow(q, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.m);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                a();
            }
        });
    }

    /** Showing. */
    public boolean b() {
        return popup.isShowing();
    }

    /** Dismiss. */
    public void a() {
        if (c_4) {
            return;
        }
        c_4 = true;
        popup.dismiss();
        if (overlay != null) {
            ((ViewGroup) E).removeView(overlay);
        }
    }

    /** Shows the tooltip once the anchor's window is up. */
    public class j implements Runnable {
        @Override
        public void run() {
            if (c_4) {
                return;
            }
            if (a_3.q && E instanceof ViewGroup) {
                overlay = new HighlightOverlayView(a_3.l, a_3.a);
                ((ViewGroup) E).addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            popup.showAtLocation(E, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /** The tooltip's settings; the ones left at their defaults are filled in by the caller. */
    public static class b_2 {
        public final Context l;
        /** Anchor. */
        public View a;
        /** Show the arrow. */
        public boolean b;
        /** Animation duration. */
        public long c;
        /** Animation padding. */
        public float d = -1;
        /** Arrow colour. */
        public int e;
        /** Arrow direction: 0 left, 1 up, 2 right, 3 down, 4 from the gravity. */
        public int f = 4;
        public Drawable g;
        /** Arrow height. */
        public float h;
        /** Arrow width. */
        public float i;
        /** Background colour. */
        public int j;
        /** Content view. */
        public View k;
        /** Dismiss on a touch outside. */
        public boolean m;
        /** Dismiss on a touch inside. */
        public boolean n;
        /** Gravity: the anchor's side the tooltip stands on. */
        public int o = Gravity.BOTTOM;
        /** Margin. */
        public float p = -1;
        /** Modal: the overlay dims all but the anchor. */
        public boolean q;
        /** Padding. */
        public float r = -1;
        /** Text colour. */
        public int s;
        /** Animated. */
        public boolean u;
        public Typeface v;

        public b_2(Context context) {
            this.l = context;
        }

        /** Inflates the content view. */
        public b_2 a(int layout) {
            k = LayoutInflater.from(l).inflate(layout, null);
            return this;
        }

        public int[] k_3(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
    }
}
