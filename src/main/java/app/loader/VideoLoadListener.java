/*
 * Callback through which VideoLoader hands over the media source it built for a video.
 */
package app.loader;

import net.protyposis.android.mediaplayer.UriSource;

public interface VideoLoadListener {
    void onLoaded(UriSource mediaSource);
}
