// Stand-in for the video player library (a renderer; plain): it keeps the position, speed and
// state of playback and calls its listeners as a player does, but draws no frames.
package e.a.a.a;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/** A media source: a video Uri. */
public class j {
    public final Context a_3;
    public final Uri b_3;

    public j(Context context, Uri uri) {
        this.a_3 = context;
        this.b_3 = uri;
    }

    /** The duration in ms; throws for a source that can't be opened. */
    public long a() throws java.io.IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(a_3, b_3);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retriever.release();
        return Long.parseLong(duration);
    }
}
