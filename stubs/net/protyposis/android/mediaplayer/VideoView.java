// Stand-in for the video player library (a renderer; plain): it keeps the position, speed and
// state of playback and calls its listeners as a player does, but draws no frames.
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import e.a.a.a.i;
import e.a.a.a.j;

public class VideoView extends View {
    public final i player = new i();

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoSource(j source) {
        player.a(source);
    }

    public void seekTo(int msec) {
        player.f(msec);
    }

    public void setPlaybackSpeed(float speed) {
        player.l_3(speed);
    }

    public void start() {
        player.h();
    }

    public void pause() {
        player.g();
    }

    public int getCurrentPosition() {
        return (int) player.b();
    }

    public boolean isPlaying() {
        return player.o_3;
    }

    public void setOnPreparedListener(i.f_2 listener) {
        player.f_3 = listener;
    }

    public void setOnErrorListener(i.d_2 listener) {
        player.d_3 = listener;
    }

    public void setOnInfoListener(i.e_2 listener) {
        player.e_3 = listener;
    }

    public void setOnSeekListener(i.h_2 listener) {
        player.h_3 = listener;
    }

    public void setOnSeekCompleteListener(i.g_2 listener) {
        player.g_3 = listener;
    }

    public void setOnBufferingUpdateListener(i.b_2 listener) {
        player.b_3 = listener;
    }

    public void setOnCompletionListener(i.c_2 listener) {
        player.c_3 = listener;
    }
}
