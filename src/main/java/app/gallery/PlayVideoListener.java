package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.VideoItem;

public class PlayVideoListener implements View.OnClickListener{

    public final VideoItem video;
    public final VideoAdapter adapter;

    public PlayVideoListener(VideoAdapter videoAdapter, VideoItem video){
        this.adapter = videoAdapter;
        this.video=video;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(video.path));
        // Replaces the data with the same URI and adds a fixed video/mp4 type, so only apps that
        // accept that type are offered.
        intent.setDataAndType(Uri.parse(video.path), "video/mp4");
        adapter.context.startActivity(intent);
    }
}
