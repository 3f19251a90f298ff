/*
 * Serves as the AdCallback handed to the ad loaders. Its single method starts MyVideoActivity from
 * the activity reached through the AdTask and its action, either after an ad closes or in place of
 * one.
 */
package app.main;

import android.content.Intent;

import com.ixvinex.slowandfastmotion.Creation.MyVideoActivity;
import com.ixvinex.slowandfastmotion.MainActivity;

import app.ads.AdCallback;

public class VideoActivityLauncher
        implements AdCallback
{
    public final MainActivity.OpenCreationsAction.AdTask outerHolder;

    public VideoActivityLauncher(final MainActivity.OpenCreationsAction.AdTask outerHolder) {
        this.outerHolder = outerHolder;
    }

    public void launchVideoActivity() {
        this.outerHolder.action.activity.startActivity(new Intent(this.outerHolder.action.activity, MyVideoActivity.class));
    }
}
