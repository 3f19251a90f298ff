/*
 * Lists the videos saved in the app's video folder in a vertical list, creating the folder first
 * if it is absent and showing a toast when the folder has no entries. Entries whose last
 * dot-separated piece contains "mp4" become VideoItem objects collected in videos, which the
 * VideoAdapter then displays; a native ad is requested first when ads are enabled.
 */
package com.ixvinex.slowandfastmotion.Creation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.base.activity.BaseActivity;
import support.ads.NativeAdUtils;

import com.ixvinex.slowandfastmotion.R;

import app.motion.core.ads.AdsConfig;
import app.gallery.VideoAdapter;
import app.model.VideoItem;
import app.motion.core.storage.Folders;

import java.io.File;
import java.util.ArrayList;

public class MyVideoActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ImageView ivBack;
    public RecyclerView.LayoutManager layoutManager;
    public VideoAdapter adapter;
    public VideoItem video;
    public ArrayList<VideoItem> videos = new ArrayList<VideoItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);

        if (AdsConfig.isEnabled(getApplicationContext())) {
            NativeAdUtils.loadAd(this, null);

        }

        this.ivBack = (ImageView) findViewById(R.id.ivback);

        this.recyclerView = (RecyclerView) findViewById(R.id.rvImages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false);
        this.layoutManager = linearLayoutManager;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setHasFixedSize(true);

        File dir = Folders.videoDir;
        // A failed mkdirs only shows a toast; the code carries on and tries to list the folder
        // anyway.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Toast.makeText(this, "Folder is not created,,Please try again!!!", Toast.LENGTH_SHORT).show();
            }
        }

        // listFiles() returns null when the folder is missing or unreadable
        File[] files = dir.listFiles();
        // A null listing counts as zero entries, so it falls through to the "Data Not Found"
        // branch.
        int length = files == null ? 0 : files.length;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                String path = dir.listFiles()[i].getAbsolutePath();
                // Splitting on dots leaves the extension as the last piece: "/a/clip.mp4" gives
                // "mp4" and is kept, while "/a/note.txt" gives "txt" and is skipped.
                String[] splittedStr = path.split("\\.");
                if (splittedStr[splittedStr.length - 1].contains("mp4")) {
                    video = new VideoItem();
                    video.path = path;
                    videos.add(video);
                }

            }
            // The adapter is set whenever the folder has any entry, even if none matched, in which
            // case the list shows empty with no toast.
            adapter = new VideoAdapter(videos, this);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(MyVideoActivity.this, "Data Not Found!!!", Toast.LENGTH_SHORT).show();

        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon reuses the system back behaviour rather than finishing the
                // activity directly.
                onBackPressed();
            }
        });
    }
}
