// Stand-in for the native ad template library's style (no ad service here).
package d.e.b.a.a;

import android.graphics.drawable.ColorDrawable;

/** Styles of a native ad template; a is the main background. */
public class a {
    public ColorDrawable a;
}
