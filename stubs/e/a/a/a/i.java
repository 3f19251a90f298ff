// Stand-in for the video player library (a renderer; plain): it keeps the position, speed and
// state of playback and calls its listeners as a player does, but draws no frames.
package e.a.a.a;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The player. */
public class i {
    public interface b_2 {
        void a(i mediaPlayer, int percent);
    }

    public interface c_2 {
        void a(i mediaPlayer);
    }

    public interface d_2 {
        boolean a(i mediaPlayer, int what, int extra);
    }

    public interface e_2 {
        boolean a(i mediaPlayer, int what, int extra);
    }

    public interface f_2 {
        void a(i mediaPlayer);
    }

    public interface g_2 {
        void a(i mediaPlayer);
    }

    public interface h_2 {
        void a(i mediaPlayer);
    }

    public b_2 bufferingListener;
    public c_2 completionListener;
    public d_2 errorListener;
    public e_2 infoListener;
    public f_2 preparedListener;
    public g_2 seekCompleteListener;
    public h_2 seekListener;
    public long duration;
    /** Position in ms when playback last started, sped up or stopped. */
    public long position;
    public long startedAt;
    public float speed = 1;
    public boolean playing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (completionListener != null) {
                completionListener.a(i.this);
            }
        }
    };

    /** Opens a source: prepared when its duration is known, else an error. */
    public void a(j source) {
        handler.removeCallbacks(completion);
        playing = false;
        position = 0;
        try {
            duration = source.a();
        } catch (Exception failure) {
            if (errorListener != null) {
                errorListener.a(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        if (preparedListener != null) {
            preparedListener.a(this);
        }
    }

    /** The current position in ms. */
    public long b() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    /** Keeps the position reached and plans the completion from there. */
    public void k_3(boolean play) {
        position = b();
        startedAt = SystemClock.uptimeMillis();
        playing = play;
        handler.removeCallbacks(completion);
        if (playing) {
            handler.postDelayed(completion, (long) ((duration - position) / speed));
        }
    }

    /** Start. */
    public void h() {
        k_3(true);
    }

    /** Pause. */
    public void g() {
        k_3(false);
    }

    /** Seek to ms. */
    public void f(int msec) {
        if (seekListener != null) {
            seekListener.a(this);
        }
        position = Math.max(0, Math.min(duration, msec));
        startedAt = SystemClock.uptimeMillis();
        k_3(playing);
        if (seekCompleteListener != null) {
            seekCompleteListener.a(this);
        }
    }

    public void l_3(float playbackSpeed) {
        k_3(playing);
        speed = playbackSpeed;
        k_3(playing);
    }
}
