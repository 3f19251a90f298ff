/*
 * Shares an item's video through a system chooser, with a store link to this app in the text
 * extra. On Android O and above the file goes out as a FileProvider content URI, and below O as a
 * plain file URI. Either way it is attached as EXTRA_STREAM.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.model.VideoItem;

import java.io.File;

public class ShareVideoListener implements View.OnClickListener {

    public final VideoItem video;
    public final VideoAdapter adapter;

    public ShareVideoListener(VideoAdapter videoAdapter, VideoItem video) {
        this.adapter = videoAdapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Uri uri;

        // Both branches build the same ACTION_SEND intent ("android.intent.action.SEND" is that
        // action's string). They differ only in how the URI is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            // The link is built from the running package name, so it points at this app's own
            // store listing.
            intent.putExtra(Intent.EXTRA_TEXT, "Create By :https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
            // The saved file is shared through the app's FileProvider, as WhatsApp share does.
            uri = FileProvider.getPathStrategy(adapter.context, adapter.context.getPackageName() + ".provider").getUriForFile(new File(this.video.path));
        } else {
            intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.TEXT", "Create By :https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
            uri = Uri.fromFile(new File(this.video.path));
        }
        // Unlike PlayVideoListener, no read-permission flag is added to this intent.
        intent.putExtra("android.intent.extra.STREAM", uri);
        // createChooser makes the user pick a target each time, even if a default handler exists.
        this.adapter.context.startActivity(Intent.createChooser(intent, "Share to"));
    }
}
