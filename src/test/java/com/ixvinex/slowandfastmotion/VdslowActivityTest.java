/*
 * End-to-end tests of the speed screen with real ffmpeg and ffprobe through Host. pickedScreen
 * makes a 2 s clip, installs ffmpeg, clicks Select Video on MainActivity and answers the pick with
 * a media store Uri. It then builds VdslowActivity from the intent MainActivity starts. Loading
 * and conversion finish off the main thread, so loaded, awaitFailure and awaitResult poll with
 * sleeps and idle the main looper each round to deliver posted results. The tests cover how slider
 * positions map to preview speed and ffmpeg command, the saved length per speed, failures, the
 * progress percent, state across recreation and hint dismissal.
 */
package com.ixvinex.slowandfastmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VdslowActivityTest {

    /** Opens the speed screen on a video picked from the main screen. */
    static VdslowActivity openPicked() throws Exception {
        return pickedScreen().get();
    }

    static ActivityController<VdslowActivity> pickedScreen() throws Exception {
        // makeVideo overwrites clip.mp4 on each call, since ffmpeg runs with -y.
        return pickedScreen(Host.makeVideo(Host.externalFile("clip.mp4")));
    }

    static ActivityController<VdslowActivity> pickedScreen(File video) throws Exception {
        // The screen's command starts with libffmpeg.so from nativeLibraryDir, which this links to
        // the system ffmpeg.
        Host.installFfmpeg();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSelectVideo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // MainActivity gets the picker result carrying the Uri from Host.pick, and it answers by
        // starting the speed screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Host.pick(video)));
        ActivityController<VdslowActivity> screen = Robolectric.buildActivity(VdslowActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        loaded(screen.get());
        return screen;
    }

    /** Waits until the loader has handed the video to the screen. */
    static VdslowActivity loaded(VdslowActivity activity) throws Exception {
        // Up to 200 rounds of 10 ms, about 2 s. The method returns even if nothing loaded, leaving
        // the caller's assertions to fail.
        for (int i = 0; i < 200 && activity.mediaSource == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Waits for the conversion to end and returns its toast; it must open no result. */
    static String awaitFailure(Activity activity) throws Exception {
        // Up to 600 rounds of 100 ms, about 60 s. Any started activity fails at once, because a
        // failed save must open nothing.
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // This is null if no toast appeared in time.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the conversion to end and returns the screen it opened. */
    static Intent awaitResult(Activity activity) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        // Reached after about 60 s without a started activity.
        throw new AssertionError("no result");
    }

    /** Pick, preview at 1x with the hint, slide to 0.75x, save: a copy twice as long opens in VPlayActivity. */
    @Test
    public void savesAReTimedCopyAndOpensIt() throws Exception {
        VdslowActivity activity = openPicked();
        // The screen shows the file path that the media row gives for the Uri, not the Uri itself.
        assertEquals(Host.externalFile("clip.mp4").getPath(), activity.pathText.getText().toString());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(1f, activity.videoView.player.playbackSpeed, 0);
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());

        // The slider's left inset is its radius, so adding 3 steps lands on position 3, which is
        // 0.75x in the speeds table below.
        float x = activity.rangeSeekBar.radius() + 3 * activity.rangeSeekBar.step();
        // A single ACTION_UP is enough to select the position under x.
        activity.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(0.75f, activity.videoView.player.playbackSpeed, 0);
        activity.saveButton.performClick();

        Intent result = awaitResult(activity);
        String saved = result.getStringExtra("VideoPath");
        assertEquals(VPlayActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Host.externalFile("SlowMotion/Video").getPath(), new File(saved).getParent());
        assertTrue(new File(saved).getName().matches("VID_.*\\.mp4"));
        // The 2 s clip must come out at 4 s, within 0.3 s.
        assertEquals(4.0, Host.seconds(saved), 0.3);
        // The saved copy must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
    }

    /** Each position sets the preview speed and a command on the picked video; 4 keeps the last command. */
    @Test
    public void sliderPositionSetsSpeedAndCommand() throws Exception {
        VdslowActivity activity = openPicked();
        float[] speeds = {0.1f, 0.25f, 0.5f, 0.75f, 1f, 1.5f, 2f, 2.5f, 3f};
        for (int index = 0; index < 9; index++) {
            // The old array is kept so that position 4 can be checked to leave the same object in
            // place.
            String[] before = activity.ffmpegCommand;
            activity.rangeSeekBar.listener.onSlide(index);
            assertEquals(speeds[index], activity.playbackSpeed, 0);
            assertEquals(speeds[index], activity.videoView.player.playbackSpeed, 0);
            assertEquals(index, activity.speedIndex);
            if (index == 4) {
                // At 1x the command is not rebuilt, and saving at 4 opens no dialog, as the last
                // assertion checks.
                assertSame(before, activity.ffmpegCommand);
                continue;
            }
            String[] command = activity.ffmpegCommand;
            assertTrue(command[0].endsWith("/libffmpeg.so"));
            // The argument after -i must be the file path resolved from the pick.
            assertEquals(activity.inputPath, command[Arrays.asList(command).indexOf("-i") + 1]);
            assertEquals(VdslowActivity.outputPath, command[command.length - 1]);
        }
        activity.rangeSeekBar.listener.onSlide(4);
        activity.saveButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The outer positions save 16 and 8 times slower, 8 and 16 times faster, sound and picture alike (to a few frames). */
    @Test
    public void outerPositionsSaveInSyncAtTheirOwnSpeed() throws Exception {
        VdslowActivity activity = openPicked();
        int[] positions = {0, 1, 7, 8};
        // From the 2 s clip: position 0 gives 32 s, 1 gives 16 s, 7 gives 0.25 s and 8 gives 0.125
        // s.
        double[] seconds = {32, 16, 0.25, 0.125};
        for (int p = 0; p < positions.length; p++) {
            activity.rangeSeekBar.listener.onSlide(positions[p]);
            // The command runs here directly, outside the screen, and writes
            // VdslowActivity.outputPath.
            Host.run(activity.ffmpegCommand);
            String[] streams = Host.run("ffprobe", "-v", "error", "-show_entries", "stream=duration", "-of", "csv=p=0", VdslowActivity.outputPath).split("\\s+");
            for (String stream : streams) {
                // Every stream, picture and sound, must match within a tenth of its length plus
                // 0.16 s: 3.36 s at 32 s, 0.1725 s at 0.125 s.
                assertEquals("position " + positions[p], seconds[p], Double.parseDouble(stream), seconds[p] / 10 + 0.16);
            }
        }
    }

    /** A video without sound fails the filter; a pick without a file path can't be given to ffmpeg: neither opens a result. */
    @Test
    public void failedSaveOpensNoResult() throws Exception {
        File mute = Host.externalFile("mute.mp4");
        // Without the sine input the file has only a video stream.
        Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=25", mute.getPath());
        VdslowActivity activity = pickedScreen(mute).get();
        activity.rangeSeekBar.listener.onSlide(3);
        activity.saveButton.performClick();
        assertEquals("Video Not Saved!!!", awaitFailure(activity));

        // Without the reset, awaitFailure would return the first toast at once.
        ShadowToast.reset();
        // The provider now answers with a null _data path. The new screen reuses the same intent,
        // and so the same Uri.
        Host.Media.path = null;
        activity = loaded(Robolectric.buildActivity(VdslowActivity.class, activity.getIntent()).setup().get());
        assertNull(activity.inputPath);
        // The 2000 ms still comes from the duration that Host.pick registered under the Uri
        // string.
        assertEquals(2000, activity.sourceDuration);
        assertTrue(activity.videoView.isPlaying());
        activity.rangeSeekBar.listener.onSlide(3);
        activity.saveButton.performClick();
        assertEquals("Video Not Saved!!!", awaitFailure(activity));
    }

    /** hh:mm:ss.xx in ms; fewer fields throw. */
    @Test
    public void parseTime() throws Exception {
        VdslowActivity activity = openPicked();
        // 1 h is 3600000 ms, 2 min is 120000 ms and 3.50 s is 3500 ms, which sum to 3723500.
        assertEquals(3723500L, activity.parseTime("01:02:03.50"));
        try {
            // With only two fields the parse reads past the split array.
            activity.parseTime("02:03");
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    /** The dialog shows ffmpeg's time against the length expected at the chosen speed. */
    @Test
    public void progressShowsPercentDone() throws Exception {
        VdslowActivity activity = openPicked();
        activity.rangeSeekBar.listener.onSlide(2);
        // Both values are set after onSlide, because sliding rebuilds ffmpegCommand. The fake
        // command prints one line in ffmpeg's progress format to stderr, then sleeps 1 s and exits
        // 0.
        activity.sourceDuration = 10000;
        activity.ffmpegCommand = new String[]{"sh", "-c", "printf 'frame=9 time=00:00:05.00 bitrate=1\\n' >&2; sleep 1"};
        activity.saveButton.performClick();
        awaitResult(activity);
        android.app.ProgressDialog dialog = (android.app.ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.loader_message) + "12%", shadowOf(dialog).getMessage().toString());
        // The dialog keeps the last percent but is closed once the conversion has ended.
        assertFalse(dialog.isShowing());
    }

    /** Recreated (rotation), the screen keeps its video, speed and position, and plays on. */
    @Test
    public void keepsVideoSpeedAndPositionWhenRecreated() throws Exception {
        ActivityController<VdslowActivity> controller = pickedScreen();
        controller.get().rangeSeekBar.listener.onSlide(6);
        // Playing 300 ms at 2x moves the position past the start, so keeping it across recreation
        // means something.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        android.net.Uri uri = controller.get().inputUri;
        int position = controller.get().videoView.getCurrentPosition();
        // Without a saved Uri the new screen would reload for ever: fail here instead of hanging.
        android.os.Bundle state = new android.os.Bundle();
        controller.saveInstanceState(state);
        // The Uri is stored under the key "uri".
        assertEquals(uri, state.getParcelable("uri"));
        VdslowActivity activity = loaded(controller.recreate().get());
        assertEquals(uri, activity.inputUri);
        assertEquals(2f, activity.videoView.player.playbackSpeed, 0);
        assertTrue(activity.videoView.isPlaying());
        // The position must come back within 200 ms.
        assertEquals(position, activity.videoView.getCurrentPosition(), 200);
    }

    /** The hint over the slider goes away after 5 s, or on its Next button, taking its overlay along. */
    @Test
    public void hintIsDismissedByTimeOrNext() throws Exception {
        // The first round waits out the timer; the second clicks Next.
        for (boolean next : new boolean[]{false, true}) {
            VdslowActivity activity = openPicked();
            PopupWindow hint = shadowOf(activity.getApplication()).getLatestPopupWindow();
            android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
            // The highlight overlay is the decor view's last child while the hint shows.
            assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof app.widget.HighlightOverlayView);
            if (next) {
                hint.getContentView().findViewById(R.id.btn_next).performClick();
            } else {
                // Idling 5 s of main-looper time runs the dismiss timer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            assertFalse(hint.isShowing());
            assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof app.widget.HighlightOverlayView);
        }
    }
}
