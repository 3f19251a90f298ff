package app.cache;

import android.os.Looper;

public class Util {
    /**
     * Requests may only be started from the main thread.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
