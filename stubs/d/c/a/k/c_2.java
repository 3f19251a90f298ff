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
    /** The arrow. */
    public final ImageView s_3;
    /** The popup. */
    public final PopupWindow t_3;
    /** The anchor's root view. */
    public final View E;
    /** The overlay, when the builder asks for one. */
    public HighlightOverlayView u_3;
    /** Dismissed. */
    public boolean c_4;

    /** Places the popup beside the anchor. */
    public final ViewTreeObserver.OnGlobalLayoutListener w = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (t_3.isShowing()) {
                int[] location = a_3.k_3(a_3.a);
                t_3.update(location[0] + (a_3.a.getWidth() - q.getWidth()) / 2,
                        a_3.o == Gravity.TOP ? location[1] - q.getHeight() - (int) a_3.p : location[1] + a_3.a.getHeight() + (int) a_3.p, -1, -1);
            }
        }
    };

    /** Points the arrow at the anchor's middle. */
    public final ViewTreeObserver.OnGlobalLayoutListener p = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int[] anchor = a_3.k_3(a_3.a);
            int[] tip = a_3.k_3(s_3);
            if (q.getOrientation() == LinearLayout.VERTICAL) {
                s_3.setTranslationX(s_3.getTranslationX() + anchor[0] + a_3.a.getWidth() / 2 - tip[0] - s_3.getWidth() / 2);
            } else {
                s_3.setTranslationY(s_3.getTranslationY() + anchor[1] + a_3.a.getHeight() / 2 - tip[1] - s_3.getHeight() / 2);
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
        s_3 = new ImageView(builder.l);
        s_3.setImageDrawable(builder.g);
        s_3.setVisibility(builder.b ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams arrowSize = vertical ? new LinearLayout.LayoutParams((int) builder.i, (int) builder.h)
                : new LinearLayout.LayoutParams((int) builder.h, (int) builder.i);
        // The arrow stands on the side of the content that faces the anchor.
        if (builder.f == 0 || builder.f == 1) {
            q.addView(s_3, arrowSize);
        }
        q.addView(builder.k, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (builder.f == 2 || builder.f == 3) {
            q.addView(s_3, arrowSize);
        }
        t_3 = new PopupWindow(q, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        t_3.setOutsideTouchable(builder.m);
        t_3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                a();
            }
        });
    }

    /** Showing. */
    public boolean b() {
        return t_3.isShowing();
    }

    /** Dismiss. */
    public void a() {
        if (c_4) {
            return;
        }
        c_4 = true;
        t_3.dismiss();
        if (u_3 != null) {
            ((ViewGroup) E).removeView(u_3);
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
                u_3 = new HighlightOverlayView(a_3.l, a_3.a);
                ((ViewGroup) E).addView(u_3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            t_3.showAtLocation(E, Gravity.NO_GRAVITY, 0, 0);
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
