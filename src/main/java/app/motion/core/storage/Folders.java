package app.motion.core.storage;

import android.os.Environment;

import java.io.File;

public class Folders {
    /**
     * The folder that VdslowActivity saves its converted videos into.
     */
    public static File videoDir = new File(Environment.getExternalStorageDirectory(), "SlowMotion/Video");
}
