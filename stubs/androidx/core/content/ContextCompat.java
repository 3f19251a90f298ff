// Stand-in for androidx ContextCompat (served only as an AAR).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    /** A colour resource. */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
