/*
 * Builds both ad loaders for one screen, and that starts both network loads at once: the
 * AdmobLoader constructor requests a rewarded ad and the FacebookLoader constructor requests an
 * interstitial, each with the given id and activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

public
class AdManager {

    public Activity activity;
    public AdmobLoader admobLoader;
    public Context context;
    public FacebookLoader facebookLoader;

    public AdManager(Context context, String admobUnitId, String facebookPlacementId, Activity activity) {
        super();
        this.context = context;
        this.activity = activity;
        this.admobLoader = new AdmobLoader(context, admobUnitId, this.activity);
        this.facebookLoader = new FacebookLoader(context, facebookPlacementId, this.activity);
    }
}
