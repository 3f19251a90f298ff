/*
 * Main screen: the select button opens the gallery's video picker, and the result starts
 * VdslowActivity on the chosen Uri; the creations button goes through an ad before the saved
 * videos open. When no connected network is up, a NoInternetDialog offers to open the wireless
 * settings. Back opens ActivityThanks instead of leaving. AdTask reads the AdManager built in
 * onCreate through the activity reference, so onCreate must have run before any creations click.
 */
package com.ixvinex.slowandfastmotion;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.ixvinex.slowandfastmotion.Ads.ActivityThanks;

import app.ads.AdManager;
import app.dialog.NoInternetDialog;
import app.main.VideoActivityLauncher;
import app.motion.core.ads.AdsConfig;
import support.base.activity.BaseActivity;

/**
 * The launcher: picks a video for the speed screen, or opens the saved creations.
 */
public class MainActivity extends BaseActivity {
    /**
     * Holds the AdMob and Facebook loaders that AdTask chooses between.
     */
    public AdManager adManager;
    public Button selectButton, creationButton;
    public NoInternetDialog noInternetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this, "ca-app-pub-0000000000000000/0000000000", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", this);
        selectButton = findViewById(R.id.btnSelectVideo);
        creationButton = findViewById(R.id.btnMyCreation);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(gallery, 2000);
            }
        });
        creationButton.setOnClickListener(new OpenCreationsAction(this));

        // AdsConfig reports false when there is no active connected network, so the dialog appears
        // only offline.
        if (!AdsConfig.isEnabled(this)) {
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noInternetDialog.dismiss();
                }
            });
            noInternetDialog.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noInternetDialog.dismiss();
                    // The dialog is closed before the settings screen starts, so it is not still
                    // showing when the user comes back.
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            noInternetDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 matches the request code of the select button's gallery pick.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            // A cancelled pick never gets here, because RESULT_OK is required.
            startActivity(new Intent(this, VdslowActivity.class).setData(data.getData()));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen; it only opens ActivityThanks on
        // top of it.
        startActivity(new Intent(this, ActivityThanks.class));
    }

    public static class OpenCreationsAction implements View.OnClickListener {
        public final MainActivity activity;

        public OpenCreationsAction(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // run is called directly, so the ad choice happens synchronously inside the click.
            new AdTask(this).run();
        }

        /**
         * Shows the rewarded ad when one is loaded, else the interstitial; each loader opens the
         * creations itself when it has no ad.
         */
        public static class AdTask implements Runnable {
            public final OpenCreationsAction action;

            public AdTask(OpenCreationsAction action) {
                this.action = action;
            }

            @Override
            public void run() {
                AdManager manager = action.activity.adManager;
                // isLoaded is checked on each click, so an ad that arrives later is used by the
                // next click.
                if (manager.admobLoader.isLoaded()) {
                    manager.admobLoader.show(new VideoActivityLauncher(this));
                } else {
                    manager.facebookLoader.show(new VideoActivityLauncher(this));
                }
            }
        }
    }
}
