// Stand-in for the image loader library (thumbnails of the saved videos): executors; a runs on the main thread.
package d.b.a.r;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = new Executor() {
        public final Handler a_3 = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            a_3.post(command);
        }
    };
}
