// Stand-in for MediaPlayer-Extended's UriSource (see MediaPlayer): a media source for a video Uri.
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/** A media source: a video Uri. */
public class UriSource {
    public final Context context;
    public final Uri uri;

    public UriSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** The duration in ms; throws for a source that can't be opened. */
    public long getDuration() throws java.io.IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, uri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retriever.release();
        return Long.parseLong(duration);
    }
}
