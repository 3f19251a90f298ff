package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Builds the player's media source for a video Uri off the UI thread.
 */
public class VideoLoader extends AsyncTask<Uri, Void, e.a.a.a.j> {
    public Context context;
    public VideoLoadListener listener;

    public VideoLoader(Context context, VideoLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public e.a.a.a.j doInBackground(Uri... uris) {
        return new e.a.a.a.j(context, uris[0]);
    }

    @Override
    public void onPostExecute(e.a.a.a.j mediaSource) {
        listener.onLoaded(mediaSource);
    }
}
