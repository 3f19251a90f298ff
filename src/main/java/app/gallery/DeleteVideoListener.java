/*
 * Handles a click on a gallery row's delete control. It shows a confirmation alert, built on the
 * adapter's context, and on OK deletes the item's file from disk. A toast reports the result.
 * After a successful delete it starts MyVideoActivity; Cancel only closes the alert.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvinex.slowandfastmotion.Creation.MyVideoActivity;

import app.model.VideoItem;

import java.io.File;

public class DeleteVideoListener implements View.OnClickListener{

    public final VideoItem video;
    public final VideoAdapter adapter;

    public DeleteVideoListener(VideoAdapter adapter, VideoItem item){
        this.adapter = adapter;
        this.video = item;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.context)
                .setMessage("Are you sure to delete this video?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = new File(video.path);
                        // If the file is already gone, no toast is shown and the alert simply
                        // closes.
                        if (file.exists()){
                            boolean deleted = file.delete();
                            if (deleted){
                                Toast.makeText(adapter.context,"Deleted!!!",Toast.LENGTH_SHORT).show();
                                // The adapter's items list is left unchanged here; a new
                                // MyVideoActivity is started instead.
                                adapter.context.startActivity(new Intent(adapter.context, MyVideoActivity.class));
                            }else {
                                // delete() returned false, so the file stays in place and only a
                                // failure toast is shown.
                                Toast.makeText(adapter.context,"Not Deleted!!!",Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached on every OK path, including when the file did not exist.
                        dialog.dismiss();
                    }

                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
