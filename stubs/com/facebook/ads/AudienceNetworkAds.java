// Stand-in for the Facebook Audience Network SDK (no ad service here): every load answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
