/*
 * Turns one video Uri into a UriSource on AsyncTask's background thread, then passes it to the
 * listener on the UI thread.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import net.protyposis.android.mediaplayer.UriSource;

/**
 * Builds the player's media source for a video Uri off the UI thread.
 */
public class VideoLoader extends AsyncTask<Uri, Void, UriSource> {
    public Context context;
    public VideoLoadListener listener;

    public VideoLoader(Context context, VideoLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public UriSource doInBackground(Uri... uris) {
        // Only the first Uri is used; execute must be given at least one, or this index throws.
        return new UriSource(context, uris[0]);
    }

    @Override
    public void onPostExecute(UriSource mediaSource) {
        listener.onLoaded(mediaSource);
    }
}
