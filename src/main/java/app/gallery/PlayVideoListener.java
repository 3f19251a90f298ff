/*
 * Opens an item's saved video in an external player. The file path becomes a content URI under the
 * authority packageName + ".provider". It is sent with ACTION_VIEW as video/mp4, with a temporary
 * read grant.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.model.VideoItem;

import java.io.File;

public class PlayVideoListener implements View.OnClickListener{

    public final VideoItem video;
    public final VideoAdapter adapter;

    public PlayVideoListener(VideoAdapter videoAdapter, VideoItem video){
        this.adapter = videoAdapter;
        this.video=video;
    }

    @Override
    public void onClick(View v) {
        // The saved file is offered through the app's FileProvider, readable by the chosen player.
        Uri uri = FileProvider.getPathStrategy(adapter.context, adapter.context.getPackageName() + ".provider").getUriForFile(new File(video.path));
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // setDataAndType sets data and type together; setting only the type would clear the URI
        // given to the constructor.
        intent.setDataAndType(uri, "video/mp4");
        // Without this grant the receiving player couldn't read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.context.startActivity(intent);
    }
}
