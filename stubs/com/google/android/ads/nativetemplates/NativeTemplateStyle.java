// Stand-in for the native ad template library's style (no ad service here).
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Styles of a native ad template; only the main background is kept. */
public class NativeTemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
