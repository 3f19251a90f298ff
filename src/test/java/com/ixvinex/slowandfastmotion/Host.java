package com.ixvinex.slowandfastmotion;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part under Robolectric: ffmpeg where Android's installer puts it, a media store that
 * names a picked video's file and notes a deleted row, and small videos made with Debian's ffmpeg.
 */
public class Host {

    /** Links libffmpeg.so to /usr/bin/ffmpeg in the app's native library folder. */
    public static void installFfmpeg() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "lib");
        File lib = new File(dir, "libffmpeg.so");
        if (!lib.exists()) {
            dir.mkdirs();
            Files.createSymbolicLink(lib.toPath(), Paths.get("/usr/bin/ffmpeg"));
        }
        app.getApplicationInfo().nativeLibraryDir = dir.getPath();
    }

    /** Runs a command and returns what it printed; fails unless it exits 0. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new AssertionError(output);
        }
        return output.trim();
    }

    /** A 2 s video with sound. */
    public static File makeVideo(File video) throws Exception {
        video.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=25",
                "-f", "lavfi", "-i", "sine=duration=2", video.getPath());
        return video;
    }

    public static double seconds(String video) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video));
    }

    /** The media store's Uri of a picked 2 s video; the retriever knows its length by either name. */
    public static Uri pick(File video) {
        Robolectric.setupContentProvider(Media.class, "media");
        Media.path = video.getPath();
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
        ShadowMediaMetadataRetriever.addMetadata(uri.toString(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return uri;
    }

    /** What an app that is handed the Uri reads from it. */
    public static String read(Uri uri) throws Exception {
        return new String(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes());
    }

    public static File externalFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Answers a query with the _data path of the picked video. */
    public static class Media extends ContentProvider {
        public static String path;
        public static String deleted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted = selection + args[0];
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
