// Stand-in for the image loader library (thumbnails of the saved videos): a request for the
// frame of a video, transformed to its target's size and handed to the target.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.ViewGroup;

import d.b.a.p.h.e_2;

import java.util.concurrent.Executor;

public class g_2 extends d.b.a.p.a {
    /** The model: the path of the video. */
    public Object H;
    /** Whether a model was set. */
    public boolean K;
    /** The class the result is transcoded to. */
    public final Class E;

    public g_2(b_2 loader, h_2 requestManager, Class transcodeClass, Context context) {
        this.E = transcodeClass;
    }

    public void r(final e_2 target, Object listener, d.b.a.p.a options, Executor executor) {
        Bitmap frame;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(String.valueOf(H));
            frame = retriever.getFrameAtTime();
            retriever.release();
        } catch (Exception failure) {
            Log.w("g_2", "No frame of " + H, failure);
            return;
        }
        if (frame == null) {
            return;
        }
        ViewGroup.LayoutParams params = target.b_3.getLayoutParams();
        int width = Math.max(target.b_3.getWidth(), params == null ? 0 : params.width);
        int height = Math.max(target.b_3.getHeight(), params == null ? 0 : params.height);
        if (options.f_4 != null && width > 0 && height > 0) {
            frame = options.f_4.c_3(frame, width, height);
        }
        final Bitmap result = frame;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.a(result);
            }
        });
    }
}
