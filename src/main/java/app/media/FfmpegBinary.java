package app.media;

import android.content.Context;

public class FfmpegBinary {
    /**
     * The ffmpeg executable ships as a native library, so the installer puts it in the app's
     * native library folder.
     */
    public static String getPath(Context context) {
        return context.getApplicationInfo().nativeLibraryDir + "/libffmpeg.so";
    }
}
