/*
 * Robolectric tests for the saved-videos screen. They share one folder, Folders.videoDir, through
 * a static field, so emptyFolder clears it before each test. saved puts a file there and gives the
 * shadow retriever a frame for its path. open builds MyVideoActivity and then drains the main
 * looper, so that work posted during setup runs before any assertion. row picks a child view of
 * the list. The tests cover reaching the screen from MainActivity, the empty-folder toast, a
 * confirmed delete, and the play and share intents.
 */
package com.ixvinex.slowandfastmotion.Creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinex.slowandfastmotion.Host;
import com.ixvinex.slowandfastmotion.MainActivity;
import com.ixvinex.slowandfastmotion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.motion.core.storage.Folders;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {

    /** Folders.videoDir is set once per process, so each test empties it first. */
    @Before
    public void emptyFolder() {
        // listFiles returns null while the folder does not exist yet, for example before any test
        // has called saved, so the loop checks for null before using the array.
        File[] files = Folders.videoDir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    /** A saved video, of which the host gives a frame. */
    static File saved(String name) throws Exception {
        Folders.videoDir.mkdirs();
        File video = new File(Folders.videoDir, name);
        // The file stays empty unless a test writes to it, as playAndShareIntents does to read it
        // back through a Uri.
        video.createNewFile();
        // The shadow retriever hands out this 160x120 bitmap as a frame of this path, and the
        // thumbnail assertion in listsSavedVideosFromTheMainScreen relies on it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        return video;
    }

    static MyVideoActivity open() {
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Without this idle, rows and toasts that the activity posts would not exist yet when the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ViewGroup row(MyVideoActivity activity, int position) {
        // getChildAt counts the views that are laid out, which match list positions here because
        // every test shows at most two rows.
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.rvImages)).getChildAt(position);
    }

    /** The main screen's button opens the creations: one row with a thumbnail per saved mp4. */
    @Test
    public void listsSavedVideosFromTheMainScreen() throws Exception {
        saved("VID_1.mp4");
        saved("VID_2.mp4");
        // A non-mp4 file in the same folder must not get a row, so the list below counts 2 and not
        // 3.
        saved("notes.txt");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMyCreation).performClick();
        // Robolectric only records the started intent, so the test checks its target and then
        // opens the screen itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), started.getComponent().getClassName());

        MyVideoActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvImages);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) row(activity, i).findViewById(R.id.ivVideo)).getDrawable());
        }
        activity.findViewById(R.id.ivback).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A folder with no files says so. */
    @Test
    public void emptyFolderShowsDataNotFound() {
        open();
        // The folder was emptied by emptyFolder, so the screen finds nothing to list.
        assertEquals("Data Not Found!!!", ShadowToast.getTextOfLatestToast());
    }

    /** Delete asks first; OK removes the file and shows the list again without it. */
    @Test
    public void deleteConfirmed() throws Exception {
        File first = saved("VID_3.mp4");
        File second = saved("VID_5.mp4");
        MyVideoActivity activity = open();
        row(activity, 0).findViewById(R.id.delete).performClick();
        // The click only opens the confirmation dialog, so both files must still exist.
        assertTrue(first.exists() && second.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one of the two files is gone. Which one belongs to row 0 is left open, because
        // the list order is not part of the test.
        assertTrue(first.exists() != second.exists());
        assertEquals("Deleted!!!", ShadowToast.getTextOfLatestToast());
        // After deleting, the screen starts itself again. Building an activity from that intent
        // shows the one video left.
        Intent again = shadowOf(activity).getNextStartedActivity();
        MyVideoActivity list = Robolectric.buildActivity(MyVideoActivity.class, again).setup().get();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvImages)).getChildCount());
    }

    /** Play views the video as video/mp4; share offers it in a "Share to" chooser; both hand on a Uri that opens it. */
    @Test
    public void playAndShareIntents() throws Exception {
        File video = saved("VID_4.mp4");
        // Known bytes in the file let Host.read prove that the handed-out Uri opens this very
        // video.
        java.nio.file.Files.write(video.toPath(), "frames".getBytes());
        MyVideoActivity activity = open();
        row(activity, 0).findViewById(R.id.pl).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("frames", Host.read(play.getData()));
        // The grant flag lets the receiving app read the Uri.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("video/mp4", play.getType());

        row(activity, 0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent as its EXTRA_INTENT, and the stream Uri sits on
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("frames", Host.read((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }
}
