// Stand-in for MediaPlayer-Extended's VideoView (a renderer; plain): a black view over the stand-in
// MediaPlayer, which keeps the position, speed and state of playback but draws no frames.
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View {
    public final MediaPlayer player = new MediaPlayer();

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * In this stub the source is opened and the prepared or error listener is called before this
     * returns, unlike the library, which prepares asynchronously, so listeners set afterwards are
     * never told.
     */
    public void setVideoSource(UriSource source) {
        player.setDataSource(source);
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    public boolean isPlaying() {
        return player.playing;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        player.mOnPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        player.mOnErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        player.mOnInfoListener = listener;
    }

    public void setOnSeekListener(MediaPlayer.OnSeekListener listener) {
        player.mOnSeekListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        player.mOnSeekCompleteListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        player.mOnBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.mOnCompletionListener = listener;
    }
}
