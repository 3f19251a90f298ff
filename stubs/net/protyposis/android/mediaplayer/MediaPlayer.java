// Stand-in for MediaPlayer-Extended's MediaPlayer (a renderer; plain): it keeps the position, speed
// and state of playback and calls its listeners as a player does, but draws no frames.
package net.protyposis.android.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The player. */
public class MediaPlayer {
    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mediaPlayer, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mediaPlayer);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mediaPlayer);
    }

    public interface OnSeekListener {
        void onSeek(MediaPlayer mediaPlayer);
    }

    public OnBufferingUpdateListener mOnBufferingUpdateListener;
    public OnCompletionListener mOnCompletionListener;
    public OnErrorListener mOnErrorListener;
    public OnInfoListener mOnInfoListener;
    public OnPreparedListener mOnPreparedListener;
    public OnSeekCompleteListener mOnSeekCompleteListener;
    public OnSeekListener mOnSeekListener;
    /** Duration in ms. */
    public long duration;
    /** Position in ms when playback last started, sped up or stopped. */
    public long basePosition;
    /** Uptime in ms at that moment. */
    public long baseTime;
    /** Playback speed. */
    public float playbackSpeed = 1;
    /** Playing. */
    public boolean playing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Ends playback at the end of the source. */
    public final Runnable completion = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            playing = false;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(MediaPlayer.this);
            }
        }
    };

    /** Opens a source: prepared when its duration is known, else an error. */
    public void setDataSource(UriSource source) {
        handler.removeCallbacks(completion);
        playing = false;
        basePosition = 0;
        try {
            duration = source.getDuration();
        } catch (Exception failure) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(this, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    /** The current position in ms. */
    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return Math.min(duration, basePosition + (long) ((SystemClock.uptimeMillis() - baseTime) * playbackSpeed));
    }

    /** Keeps the position reached and plans the completion from there. */
    public void setPlaying(boolean play) {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
        playing = play;
        handler.removeCallbacks(completion);
        if (playing) {
            handler.postDelayed(completion, (long) ((duration - basePosition) / playbackSpeed));
        }
    }

    public void start() {
        setPlaying(true);
    }

    public void pause() {
        setPlaying(false);
    }

    /** Seek to ms. */
    public void seekTo(int msec) {
        if (mOnSeekListener != null) {
            mOnSeekListener.onSeek(this);
        }
        basePosition = Math.max(0, Math.min(duration, msec));
        baseTime = SystemClock.uptimeMillis();
        setPlaying(playing);
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(this);
        }
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        setPlaying(playing);
        this.playbackSpeed = playbackSpeed;
        setPlaying(playing);
    }
}
