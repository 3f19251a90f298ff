/*
 * Tests for the player screen. open creates the file, starts VPlayActivity with its path in the
 * VideoPath extra, and then calls the VideoView's stored prepared listener with PLAYER itself, so
 * the screen runs its prepared step as for a 2:05 video. image reads the resource id a drawable
 * was built from, which tells the play icon from the pause icon. Positions and playing state come
 * from Robolectric's shadow VideoView.
 */
package com.ixvinex.slowandfastmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VPlayActivityTest {

    /** A 2:05 video. */
    static final MediaPlayer PLAYER = new MediaPlayer() {
        @Override
        public int getDuration() {
            return 125000;
        }
    };

    static ActivityController<VPlayActivity> open(File video) throws Exception {
        video.getParentFile().mkdirs();
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VPlayActivity.class).putExtra("VideoPath", video.getPath());
        ActivityController<VPlayActivity> controller = Robolectric.buildActivity(VPlayActivity.class, intent).setup();
        // The prepared listener is called here by the test, so everything the screen does on
        // prepare happens inside open.
        shadowOf(controller.get().videoView).getOnPreparedListener().onPrepared(PLAYER);
        return controller;
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Prepared: the one-second frame and the length; play and pause swap the images; the end goes back. */
    @Test
    public void preparedPlayPause() throws Exception {
        ActivityController<VPlayActivity> controller = open(Host.externalFile("v.mp4"));
        VPlayActivity activity = controller.get();
        // The prepared step shows the frame at 1000 ms without starting playback.
        assertEquals(1000, activity.videoView.getCurrentPosition());
        assertFalse(activity.videoView.isPlaying());
        assertEquals("00:00", activity.elapsedText.getText().toString());
        // 125000 ms is 125 s, which is 2 min and 5 s, shown as 02:05.
        assertEquals("02:05", activity.remainingText.getText().toString());
        // The seek bar runs in milliseconds, up to the full length.
        assertEquals(125000, activity.seekBar.getMax());

        activity.previewButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        // The button is hidden while playing, yet its drawable has already switched to the pause
        // icon.
        assertEquals(View.GONE, activity.previewButton.getVisibility());
        assertEquals(R.drawable.video_pause, image(activity.previewButton));
        activity.videoView.seekTo(3000);
        // Idling 100 ms of main-looper time lets the screen's periodic update copy the 3000 ms
        // position into the seek bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3000, activity.seekBar.getProgress());

        controller.pause();
        assertFalse(activity.videoView.isPlaying());
        controller.resume();
        assertTrue(activity.videoView.isPlaying());

        // A tap on the preview area pauses playback and brings back the play icon.
        activity.previewLayout.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.previewButton.getVisibility());
        assertEquals(R.drawable.video_play, image(activity.previewButton));

        activity.previewButton.performClick();
        // On completion the screen seeks back to the 1000 ms frame, stays stopped and resets the
        // bar to 0.
        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(PLAYER);
        assertEquals(1000, activity.videoView.getCurrentPosition());
        assertFalse(activity.videoView.isPlaying());
        assertEquals(0, activity.seekBar.getProgress());
    }

    /** Minutes and leftover seconds, minutes uncapped, parts of a second dropped. */
    @Test
    public void formatTime() {
        // 125999 ms gives 125 whole seconds, which is 2 min 5 s; the 999 ms are dropped.
        assertEquals("02:05", VPlayActivity.formatTime(125999));
        // 3725000 ms is 3725 s, which is 62 min 5 s, with no hour field.
        assertEquals("62:05", VPlayActivity.formatTime(3725000));
    }

    /** A drag by the user seeks; progress set by code does not. */
    @Test
    public void seekOnlyByTheUser() throws Exception {
        VPlayActivity activity = open(Host.externalFile("v.mp4")).get();
        // fromUser true is the drag case: it seeks, and 5000 ms shows as 00:05.
        activity.onProgressChanged(activity.seekBar, 5000, true);
        assertEquals(5000, activity.videoView.getCurrentPosition());
        assertEquals("00:05", activity.elapsedText.getText().toString());
        // Progress set by code arrives with fromUser false, so the video must stay at 5000.
        activity.seekBar.setProgress(9000);
        assertEquals(5000, activity.videoView.getCurrentPosition());
    }

    /** Cancel keeps the video; OK deletes the file and its media row, then returns to the main screen after 2 s. */
    @Test
    public void deleteCancelledThenConfirmed() throws Exception {
        File video = Host.externalFile("SlowMotion/Video/VID_1.mp4");
        VPlayActivity activity = open(video).get();
        // Host.pick installs the fake media provider, so the delete can remove the file's row,
        // which the provider records in Host.Media.deleted.
        Host.pick(video);
        activity.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.exists());
        // Cancel resumes the video, which shows that opening the dialog had paused it.
        assertEquals(ShadowVideoView.RESUME, shadowOf(activity.videoView).getCurrentVideoState());

        activity.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        // The row is matched by the _data column, with the file path as its only argument.
        assertEquals("_data=?" + video.getPath(), Host.Media.deleted);
        // Nothing starts at once; the return to the main screen waits 2 s.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** WhatsApp and the "Share to" chooser get a Uri that opens the video; without WhatsApp a toast says so. */
    @Test
    public void whatsAppAndShare() throws Exception {
        File video = Host.externalFile("w.mp4");
        VPlayActivity activity = open(video).get();
        java.nio.file.Files.write(video.toPath(), "frames".getBytes());
        activity.whatsAppButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // Reading the bytes written after open back through the Uri shows that the Uri opens this
        // file.
        assertEquals("frames", Host.read((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        activity.shareButton.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("frames", Host.read((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)));

        // From here on, starting an intent that no activity handles throws, as on a device without
        // WhatsApp.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.whatsAppButton.performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }
}
