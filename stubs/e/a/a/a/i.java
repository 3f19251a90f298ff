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

    public b_2 b_3;
    public c_2 c_3;
    public d_2 d_3;
    public e_2 e_3;
    public f_2 f_3;
    public g_2 g_3;
    public h_2 h_3;
    /** Duration in ms. */
    public long i_3;
    /** Position in ms when playback last started, sped up or stopped. */
    public long j_3;
    public long m_3;
    /** Playback speed. */
    public float n_3 = 1;
    /** Playing. */
    public boolean o_3;
    public final Handler p_3 = new Handler(Looper.getMainLooper());
    public final Runnable q_3 = new Runnable() {
        @Override
        public void run() {
            j_3 = i_3;
            o_3 = false;
            if (c_3 != null) {
                c_3.a(i.this);
            }
        }
    };

    /** Opens a source: prepared when its duration is known, else an error. */
    public void a(j source) {
        p_3.removeCallbacks(q_3);
        o_3 = false;
        j_3 = 0;
        try {
            i_3 = source.a();
        } catch (Exception failure) {
            if (d_3 != null) {
                d_3.a(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        if (f_3 != null) {
            f_3.a(this);
        }
    }

    /** The current position in ms. */
    public long b() {
        if (!o_3) {
            return j_3;
        }
        return Math.min(i_3, j_3 + (long) ((SystemClock.uptimeMillis() - m_3) * n_3));
    }

    /** Keeps the position reached and plans the completion from there. */
    public void k_3(boolean play) {
        j_3 = b();
        m_3 = SystemClock.uptimeMillis();
        o_3 = play;
        p_3.removeCallbacks(q_3);
        if (o_3) {
            p_3.postDelayed(q_3, (long) ((i_3 - j_3) / n_3));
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
        if (h_3 != null) {
            h_3.a(this);
        }
        j_3 = Math.max(0, Math.min(i_3, msec));
        m_3 = SystemClock.uptimeMillis();
        k_3(o_3);
        if (g_3 != null) {
            g_3.a(this);
        }
    }

    public void l_3(float playbackSpeed) {
        k_3(o_3);
        n_3 = playbackSpeed;
        k_3(o_3);
    }
}
