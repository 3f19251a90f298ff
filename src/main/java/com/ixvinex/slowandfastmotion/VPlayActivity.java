/*
 * Plays one saved video whose file path arrives in the "VideoPath" intent extra and is kept in the
 * static AppStrings.text, offering play/pause, seeking, sharing and deletion. onCreate wires the
 * views and listeners; once the player is prepared, the seek bar's range is set to the duration in
 * milliseconds, and a Handler loop (progressTask) re-posts itself every 100 ms to mirror the
 * playback position while the video plays. Lifecycle callbacks pause and resume playback through
 * the pausedByActivity flag. Deleting suspends the player, asks for confirmation, removes the file
 * and its media-store row, then posts exitTask to return to MainActivity after 2 s.
 */
package com.ixvinex.slowandfastmotion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.ads.nativetemplates.TemplateView;

import app.main.WhatsAppShareListener;
import app.constants.AppStrings;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Single screen that acts as its own seek bar listener; the per-control click handling lives in
 * the inner listener classes held in the fields below.
 */
public class VPlayActivity extends Activity implements
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener
{
    public ImageView previewButton;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView deleteButton;
    public ImageView whatsAppButton;

    public VideoView videoView;

    public SeekBar seekBar;
    public TextView elapsedText;
    public RelativeLayout previewLayout;

    public TextView remainingText;
    /**
     * Length in milliseconds reported by the prepared player, and 0 until onPrepared runs; it is
     * also the seek bar's maximum.
     */
    public int videoDuration = 0;
    /**
     * Created with the activity on the main thread, so posted tasks run there and may touch views;
     * progressTask and exitTask are both posted and removed through this one instance.
     */
    public Handler handler = new Handler();

    public Context dialogContext;

    public Context toastContext;
    /**
     * Set only when onPause interrupts playing video, so onResume restarts playback the system
     * stopped but leaves a video the user paused still paused.
     */
    public boolean pausedByActivity = false;

    public View.OnClickListener backClickListener = new BackListener();
    public View.OnClickListener deleteClickListener = new DeleteListener();
    public View.OnClickListener previewClickListener = new PlayPauseListener();
    public View.OnClickListener shareClickListener = new ShareListener();
    public Runnable exitTask = new ExitToMainTask();
    /**
     * One shared instance, so removeCallbacks in pause, error, completion and delete paths cancels
     * exactly the runnable that was posted.
     */
    public Runnable progressTask = new ProgressUpdater();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // set flag to keep screen on
        // Stored in a static field, so the share and delete handlers read whatever path was last
        // opened, not a per-instance copy.
        AppStrings.text=getIntent().getStringExtra("VideoPath");
        dialogContext = this;
        setContentView(R.layout.activity_view_share);
        TemplateView template = findViewById(R.id.my_template_large);

        toastContext = this;
        Toolbar toolbar = findViewById(R.id.maintoolbar);
        backButton = findViewById(R.id.ivBtnBack);
        backButton.setOnClickListener(backClickListener);
        shareButton = findViewById(R.id.ivBtnShare);
        shareButton.setOnClickListener(shareClickListener);
        whatsAppButton = findViewById(R.id.ivwhats);
        deleteButton = findViewById(R.id.ivBtnDelete);
        deleteButton.setOnClickListener(deleteClickListener);
        previewLayout = (RelativeLayout) findViewById(R.id.rlScreenView);
        previewLayout.setOnClickListener(previewClickListener);
        videoView = (VideoView) findViewById(R.id.vvScreen);
        previewButton = (ImageView) findViewById(R.id.ivBtnPreview);
        previewButton.setOnClickListener(previewClickListener);
        seekBar = (SeekBar) findViewById(R.id.seekVideo);
        // Seek bar events come back to this activity, where only user drags move the player.
        seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) this);
        elapsedText = (TextView) findViewById(R.id.tvSeekLeft);
        remainingText = (TextView) findViewById(R.id.tvSeekRight);

        // The WhatsApp button gets its own listener object built around this activity, unlike the
        // other buttons, which use the listener fields.
        whatsAppButton.setOnClickListener(new WhatsAppShareListener(VPlayActivity.this));
        videoView.setVideoPath(AppStrings.text);
        // Prepared, error and completion handlers drive the UI state, since nothing else starts
        // playback until the user taps.
        videoView.setOnPreparedListener(new PreparedHandler());
        videoView.setOnErrorListener(new ErrorHandler());
        videoView.setOnCompletionListener(new CompletionHandler());
    }

    /**
     * Splits milliseconds into whole minutes and the seconds left over; for example 75000 gives 1
     * minute and 75 - 60 = 15 seconds, so "01:15". Minutes are not wrapped into hours: 3725000 ms
     * gives "62:05".
     */
    public static String formatTime(long millis)
    {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Request code 99 sends the user back to MainActivity; 98 shows a toast when the result is
     * RESULT_OK and only logs otherwise; other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 99)
        {
            Intent newIntent = new Intent(VPlayActivity.this, MainActivity.class);
            // CLEAR_TOP removes any activities stacked above an existing MainActivity so it comes
            // to the front instead of piling a new copy on top.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
        }
        else if (requestCode == 98)
        {
            if (resultCode == RESULT_OK)
            {
                Toast.makeText(VPlayActivity.this.toastContext, "Share Successfully", Toast.LENGTH_LONG).show();
            }
            else
            {
                Log.i("Share", "Unsccessfully ");
            }
        }
    }

    /**
     * Stops playback and the progress loop, then opens MainActivity; super is not called, so this
     * method itself does not finish the activity.
     */
    public void onBackPressed()
    {
        if ((this.videoView != null) && (this.videoView.isPlaying()))
        {
            this.videoView.pause();
            this.seekBar.setProgress(0);
        }
        try
        {
            // removeCallbacks is harmless when nothing is pending, so this runs whether or not the
            // loop was active.
            this.handler.removeCallbacks(this.progressTask);
        }
        catch (Exception localException){

        }
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Reacts only to taps on the preview area while a video plays, showing the play/pause overlay;
     * every other view or state is ignored.
     */
    public void onClick(View paramView)
    {
        if (paramView == this.previewLayout)
        {
            if (this.videoView.isPlaying())
            {
                this.previewButton.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public void onDestroy()
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   // clear keep screen on flag
        super.onDestroy();
    }

    /**
     * Only playing video is paused here; the flag records that this pause came from the lifecycle
     * rather than the user.
     */
    public void onPause()
    {
        super.onPause();

        if ((this.videoView != null) && (this.videoView.isPlaying()))
        {
            this.videoView.pause();
            this.pausedByActivity = true;
            this.handler.removeCallbacks(this.progressTask);
            this.previewButton.setImageResource(R.drawable.video_play);
        }
    }

    /**
     * Only user-driven changes (fromUser) seek the player, so the setProgress calls made by
     * ProgressUpdater do not feed back into seekTo. Progress is in milliseconds because the
     * maximum is the duration.
     */
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
    {
        if (paramBoolean)
        {
            this.videoView.seekTo(paramInt);
            try
            {
               String l = formatTime(paramInt);
                this.elapsedText.setText("" + l);
                return;
            }
            catch (ParseException localParseException)
            {
                localParseException.printStackTrace();
            }
        }
    }

    /**
     * Playback restarts only if onPause paused it; the overlay is hidden and the progress loop
     * restarted as in PlayPauseListener.
     */
    public void onResume()
    {
        super.onResume();

        if ((this.videoView != null) && (this.pausedByActivity))
        {
            this.pausedByActivity = false;
            this.videoView.start();
            this.previewButton.setImageResource(R.drawable.video_pause);
            this.previewButton.setVisibility(View.GONE);
            // First tick 100 ms after start; from then on ProgressUpdater re-posts itself while
            // the video plays.
            this.handler.postDelayed(this.progressTask, 100L);
        }
    }


    public void onStartTrackingTouch(SeekBar paramSeekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar paramSeekBar)
    {
    }

    /**
     * On finishing, the player is left paused at the 1000 ms frame with the play overlay shown,
     * while the seek bar and elapsed text are reset to zero and the progress loop stopped.
     */
    public class CompletionHandler implements MediaPlayer.OnCompletionListener
    {
        public void onCompletion(MediaPlayer paramMediaPlayer)
        {

            VPlayActivity.this.videoView.start();
            VPlayActivity.this.videoView.seekTo(1000);
            VPlayActivity.this.videoView.pause();
            VPlayActivity.this.previewButton.setVisibility(View.VISIBLE);
            VPlayActivity.this.previewButton.setImageResource(R.drawable.video_play);
            VPlayActivity.this.seekBar.setProgress(0);
            VPlayActivity.this.elapsedText.setText("00:00");
            VPlayActivity.this.handler.removeCallbacks(VPlayActivity.this.progressTask);
        }
    }

    /**
     * Shows a toast and stops the progress loop for any player error, whatever the what and extra
     * codes.
     */
    public class ErrorHandler implements MediaPlayer.OnErrorListener
    {
        public boolean onError(MediaPlayer mp, int what, int extra)
        {

            Toast.makeText(VPlayActivity.this.toastContext, "Video Player Supporting issue.", Toast.LENGTH_LONG).show();
            try
            {
                VPlayActivity.this.handler.removeCallbacks(VPlayActivity.this.progressTask);

            }
            catch (Exception localException)
            {

            }

            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    }

    /**
     * Finishes this screen, then runs onBackPressed to stop playback and open MainActivity.
     */
    public class BackListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            VPlayActivity.this.finish();
            VPlayActivity.this.onBackPressed();
        }
    }

    public class CancelListener implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int which)
        {
            // The video stays: reopen the player that the delete button suspended.
            VPlayActivity.this.videoView.resume();
            dialog.dismiss();
        }
    }

    /**
     * Stops playback and releases the player before the confirmation dialog, so the video is not
     * playing while the file is removed.
     */
    public class DeleteListener implements View.OnClickListener
    {
        public void onClick(View v)
        {


            if (VPlayActivity.this.videoView != null)
            {
                if (VPlayActivity.this.videoView.isPlaying())
                {
                    VPlayActivity.this.videoView.pause();
                }
                VPlayActivity.this.handler.removeCallbacks(VPlayActivity.this.progressTask);
                // suspend releases the player; CancelListener calls resume on it if the user keeps
                // the video.
                VPlayActivity.this.videoView.suspend();

            }

            // Built from the shared static path before the dialog opens; the OK handler uses this
            // File while the media-store query reads AppStrings.text again.
            final File file = new File(AppStrings.text);

            AlertDialog.Builder build = new AlertDialog.Builder(VPlayActivity.this.dialogContext, R.style.AppDialogTheme);
            build.setMessage("Are you sure to delete this video?");
            build.setPositiveButton("OK",
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {

                            if (file.exists())
                            {
                                try
                                {
                                    // A failed delete only shows a toast; the media-store row is
                                    // still deleted afterwards, and any exception from either step
                                    // is swallowed.
                                    if (!file.delete())
                                        Toast.makeText(VPlayActivity.this.toastContext, "Not Deleted!!!", Toast.LENGTH_SHORT).show();
                                    // Removes the media-store entry whose _data column equals the
                                    // path, so galleries stop listing the file.
                                    VPlayActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[] { AppStrings.text });
                                }
                                catch (Exception localException){

                                }
                            }
                            dialog.dismiss();
                            // The exit to MainActivity is scheduled 2000 ms later whether or not a
                            // file existed or was deleted; a failed delete is told in a toast.
                            VPlayActivity.this.handler.postDelayed(VPlayActivity.this.exitTask, 2000L);


                        }
                    });
            build.setNegativeButton("Cancel",
                    new CancelListener());
            AlertDialog alert = build.create();
            alert.show();

            android.view.WindowManager.LayoutParams wmlp = new android.view.WindowManager.LayoutParams();

            wmlp.copyFrom(alert.getWindow().getAttributes());
            // On screens 720 px wide or more the dialog gets a fixed 320 dp width, converted to
            // pixels by density (for example 320 x 2.0 = 640 px); narrower screens use the full
            // width.
            if (android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels >= 720 ) {

                wmlp.width =(int) (320 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
            }
            else{
                wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wmlp.horizontalMargin=(int)(8 * Resources.getSystem().getDisplayMetrics().density);

            }
            wmlp.height=LinearLayout.LayoutParams.WRAP_CONTENT;
            // Attributes are applied after show(), once the dialog's window exists.
            alert.getWindow().setAttributes(wmlp);

        }
    }

    /**
     * Drops any other pending copy of itself, opens MainActivity in front of the stack, and
     * finishes this screen so back does not return to a deleted video.
     */
    public class ExitToMainTask implements Runnable
    {
        public void run()
        {
            VPlayActivity.this.handler.removeCallbacks(VPlayActivity.this.exitTask);
            Intent localIntent2 = new Intent(VPlayActivity.this, MainActivity.class);
            localIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VPlayActivity.this.startActivity(localIntent2);
            VPlayActivity.this.finish();
        }
    }

    /**
     * Toggles playback: pausing shows the play overlay and stops the progress loop; starting hides
     * the overlay and restarts the loop 100 ms later.
     */
    public class PlayPauseListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            if (VPlayActivity.this.videoView != null)
            {
                if (VPlayActivity.this.videoView.isPlaying())
                {
                    VPlayActivity.this.videoView.pause();
                    // The play overlay shows only while paused.
                    VPlayActivity.this.previewButton.setVisibility(View.VISIBLE);
                    VPlayActivity.this.previewButton.setImageResource(R.drawable.video_play);
                    VPlayActivity.this.handler.removeCallbacks(VPlayActivity.this.progressTask);
                    return;
                }
                VPlayActivity.this.videoView.start();
                VPlayActivity.this.previewButton.setImageResource(R.drawable.video_pause);
                VPlayActivity.this.previewButton.setVisibility(View.GONE);
                VPlayActivity.this.handler.postDelayed(VPlayActivity.this.progressTask, 100L);
            }
        }
    }

    /**
     * Runs once the player has loaded the file; start, seek and pause make the 1000 ms frame show
     * as a still preview while the seek bar and elapsed text stay at zero.
     */
    public class PreparedHandler implements MediaPlayer.OnPreparedListener
    {
        public void onPrepared(MediaPlayer paramMediaPlayer)
        {
            VPlayActivity.this.videoView.start();
            VPlayActivity.this.videoView.seekTo(1000);
            VPlayActivity.this.videoView.pause();
            VPlayActivity.this.previewButton.setImageResource(R.drawable.video_play);
            VPlayActivity.this.seekBar.setProgress(0);
            VPlayActivity.this.elapsedText.setText("00:00");
            // Duration is in milliseconds and becomes the seek bar's maximum, so progress values
            // map directly onto seekTo positions.
            VPlayActivity.this.videoDuration = paramMediaPlayer.getDuration();
            VPlayActivity.this.seekBar.setMax(VPlayActivity.this.videoDuration);

            try {
                String l = formatTime(videoDuration);
                // Total length is shown on the right, e.g. 75000 ms as "01:15", and is not updated
                // during playback.
                VPlayActivity.this.remainingText.setText("" + l);
            } catch (Exception localException) {

            }
        }


    }

    /**
     * Copies the current position into the seek bar and elapsed text, then re-posts itself 100 ms
     * later. It stops as soon as the video is not playing, so a pause from any path ends the loop
     * even if its callbacks were never removed.
     */
    public class ProgressUpdater implements Runnable
    {
        public void run()
        {
            if ((VPlayActivity.this.videoView != null) &&
                    (VPlayActivity.this.videoView.isPlaying()))
            {
                int i = VPlayActivity.this.videoView.getCurrentPosition();
                VPlayActivity.this.seekBar.setProgress(i);
                try
                {
                    String l = formatTime(i);
                    VPlayActivity.this.elapsedText.setText("" + l);
                }
                catch (ParseException localParseException)
                {
                    localParseException.printStackTrace();
                }

                // Re-posting only inside the playing branch keeps exactly one pending tick per
                // running loop.
                VPlayActivity.this.handler.postDelayed(VPlayActivity.this.progressTask, 100L);
            }
        }
    }

    public class ShareListener implements View.OnClickListener
    {
        public void onClick(View v)
        {


            if ((VPlayActivity.this.videoView != null) && (VPlayActivity.this.videoView.isPlaying()))
            {
                // The overlay icon is not changed here; the progress loop ends on its next tick
                // because the video no longer plays.
                VPlayActivity.this.videoView.pause();
            }

            Log.e("@@v", "==" + AppStrings.text);


            // On Android O and later the file is shared through the FileProvider, as WhatsApp
            // share does. Earlier versions wrap the path in a file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("video/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create By :https://play.google.com/store/apps/details?id=" + VPlayActivity.this.getPackageName());
                // The content Uri comes from the FileProvider authority packageName + ".provider",
                // so the provider must be declared with that authority and a path covering the
                // file.
                Uri uri = FileProvider.getPathStrategy(VPlayActivity.this, VPlayActivity.this.getPackageName() + ".provider").getUriForFile(new File(AppStrings.text));
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                VPlayActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share to"));
            }
            else{
                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("video/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create By :https://play.google.com/store/apps/details?id=" + VPlayActivity.this.getPackageName());
                // A plain file Uri built from the path.
                Uri uri=Uri.fromFile(new File(AppStrings.text));
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                VPlayActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share to"));


            }

        }
    }
}
