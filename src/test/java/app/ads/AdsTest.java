/*
 * Robolectric tests of the app's ad and exit flows, driven on the paused main looper. Each test
 * builds activities and runs pending tasks with idle. It then checks started intents, dialogs,
 * views and log lines. started fails unless the next started activity targets the given class, and
 * logged looks for an exact message under the log tag TAG. Some tests call loader callbacks
 * directly with hand-made ad objects.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.NoInternetDialog;
import app.main.AppOpenAdCallback;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ixvinex.slowandfastmotion.Ads.ActivityThanks;
import com.ixvinex.slowandfastmotion.AppOpenManager;
import com.ixvinex.slowandfastmotion.Creation.MyVideoActivity;
import com.ixvinex.slowandfastmotion.MainActivity;
import com.ixvinex.slowandfastmotion.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity from, Class<?> to) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // A missing intent makes getComponent fail with a NullPointerException rather than an
        // assertion.
        assertEquals(to.getName(), i.getComponent().getClassName());
        return i;
    }

    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    /** Back on the main screen opens ActivityThanks, whose Exit button closes it. */
    @Test
    public void backOpensThanksAndExitCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With Robolectric's default connected network, no offline dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        main.onBackPressed();
        Intent thanks = started(main, ActivityThanks.class);
        ActivityThanks a = Robolectric.buildActivity(ActivityThanks.class, thanks).setup().get();
        a.exitbtn.performClick();
        assertTrue(a.isFinishing());
    }

    /** With no network the main screen shows NoInternetDialog; Cancel closes, OK opens settings. */
    @Test
    public void noInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes AdsConfig.isEnabled false before the screen is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoInternetDialog d = (NoInternetDialog) ShadowDialog.getLatestDialog();
        assertSame(main.noInternetDialog, d);
        assertTrue(d.isShowing());
        // The dialog's window must use the ExitDialogAnimation style.
        assertEquals(R.style.ExitDialogAnimation, d.getWindow().getAttributes().windowAnimations);
        d.cancelButton.performClick();
        assertFalse(d.isShowing());
        // Cancel only closes the dialog and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        d.show();
        d.okButton.performClick();
        assertFalse(d.isShowing());
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** No ad: creations open at once; a rewarded ad handed in is shown, then opens them and reloads. */
    @Test
    public void rewardedAdOpensCreationsAndReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Letting the startup loads finish leaves no rewarded ad, so the first click opens the
        // creations at once.
        idle();
        AdmobLoader loader = main.adManager.admobLoader;
        assertNull(loader.rewardedAd);
        main.creationButton.performClick();
        started(main, MyVideoActivity.class);

        RewardedAd ad = new RewardedAd();
        // RewardedCallback is an inner class, so it needs the loader as its outer instance;
        // calling onAdLoaded directly hands it the ad.
        loader.new RewardedCallback(loader, "ca-app-pub-0000000000000000/0000000000").onAdLoaded(ad);
        assertSame(ad, loader.rewardedAd);
        assertTrue(ad.fullScreenContentCallback instanceof FullScreenAdCallback);
        FacebookLoader partner = loader.facebookLoader;
        new InterstitialDismissListener(partner).onAdLoaded(null);
        // The interstitial listener's load must reuse the existing AdMob loader rather than build
        // another.
        assertSame("the partner's load built another loader", loader, partner.admobLoader);
        idle();
        ShadowLog.clear();
        main.creationButton.performClick();
        started(main, MyVideoActivity.class);
        // Once shown, the ad is no longer held.
        assertNull(loader.rewardedAd);
        idle();
        // Finding this log line is taken as proof that a new rewarded load ran after the ad was
        // used.
        assertTrue("no new rewarded load", logged("No fill."));
    }

    /** A failed AdMob native ad falls back to a Facebook native ad shown in native_ad_container. */
    @Test
    public void nativeFallbackEndsInContainer() {
        ActivityThanks a = Robolectric.buildActivity(ActivityThanks.class).setup().get();
        idle();
        // The hidden template and the Facebook failure log show that the AdMob native ad failed
        // and the fallback ran.
        assertEquals(View.GONE, a.adTemplate.getVisibility());
        assertTrue("no Facebook load", logged("Native ad failed to load: No fill"));

        NativeAd ad = new NativeAd(a, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        ad.advertiserName = "Acme";
        ad.callToAction = "Install";
        NativeAdLoadListener listener = new NativeAdLoadListener(a.getSharedPreferences("facebook", 0), ad, a);
        ViewGroup box = a.findViewById(R.id.native_ad_container);
        // An ad other than the one the listener was built with leaves the container empty.
        listener.onAdLoaded(new NativeAd(a, "other"));
        assertEquals(0, box.getChildCount());
        listener.onAdLoaded(ad);
        assertEquals(1, box.getChildCount());
        // The text matches the advertiser name, newline, call-to-action layout that
        // showFacebookNativeAd builds.
        assertEquals("Acme\nInstall", ((TextView) box.getChildAt(0)).getText().toString());
        assertSame(box.getChildAt(0), ad.adView);
    }

    /** A loaded app-open ad shows on an activity's start; its callback clears it and loads again. */
    @Test
    public void appOpenAdShownOnStartThenReloaded() {
        AppOpenManager app = (AppOpenManager) RuntimeEnvironment.getApplication();
        // Only create is run, so onActivityStarted has not fired yet.
        ActivityController<ActivityThanks> c = Robolectric.buildActivity(ActivityThanks.class).create();
        idle();
        assertNull(app.appOpenAd);
        AppOpenAd ad = new AppOpenAd();
        app.appOpenAd = ad;
        // Starting the activity runs onActivityStarted, which shows the ad just placed in the
        // field.
        c.start();
        assertTrue(ad.fullScreenContentCallback instanceof AppOpenAdCallback);
        assertNull(app.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        // Pending main-looper work after start is taken as the sign that a new app-open load was
        // queued.
        assertFalse("no new app-open load", shadowOf(Looper.getMainLooper()).isIdle());
    }
}
