// Stand-in for androidx ContextCompat (served only as an AAR).
package c.i.c;

import android.content.Context;

public class a {
    /** A colour resource. */
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
