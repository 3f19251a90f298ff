/*
 * Lets the user preview a picked video at one of nine speeds and save a re-timed copy by running
 * an ffmpeg process. onCreate reads the input Uri, resolves a file path and duration, wires the
 * range slider whose index sets the preview speed and builds the ffmpeg argument array, and shows
 * a hint tooltip that closes itself after five seconds. onResume calls loadVideo, which attaches
 * player listeners and loads the source once, then reuses the cached mediaSource with seekPosition
 * and playbackSpeed. Save does nothing while speedIndex is 4, its start value; otherwise
 * ConvertTask runs ffmpegCommand, turns its time= lines into a percentage and, on exit code 0,
 * scans outputPath and opens VPlayActivity with videoPath. speedIndex, ffmpegCommand, timestamp
 * and outputPath are shared by the slider, the save handler and the task.
 */
package com.ixvinex.slowandfastmotion;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvinex.slowandfastmotion.View.RangeSeekbar;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import app.main.VdslowActivityHelper;
import app.constants.AppStrings;
import app.media.FfmpegBinary;
import app.media.FfmpegHelper;
import app.loader.VideoLoadListener;
import app.loader.VideoLoader;
import app.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Date;

import net.protyposis.android.mediaplayer.UriSource;
import net.protyposis.android.mediaplayer.VideoView;

public class VdslowActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Content Uri of the video being edited, taken from the launching intent's data and kept
     * across state saves.
     */
    public Uri inputUri;
    /**
     * Uri chosen in the gallery picker; it becomes the data of a new instance of this activity.
     */
    public Uri resultUri;
    /**
     * Player source cached after the first load; while it is null, loadVideo starts a VideoLoader,
     * and afterwards it hands this object straight to the player.
     */
    public UriSource mediaSource;
    /**
     * Helper obtained in onCreate and given a VdslowActivityHelper for this activity.
     */
    public FfmpegHelper ffmpeg;
    /**
     * Absolute file path of the input video, or null when the media store gives none.
     */
    public String inputPath;
    public Button replaceButton;
    public RangeSeekbar rangeSeekBar;
    public VideoView videoView;
    /**
     * Path ffmpeg writes to and the media scanner is told about. It is static, so every instance
     * of this activity reads and writes the same value.
     */
    public static String outputPath;
    /**
     * Length of the input in milliseconds, or 0 when the metadata could not be read; the base for
     * the progress estimate.
     */
    public long sourceDuration;
    /**
     * Preview speed that every load reapplies; set by the slider and restored from saved state.
     */
    public float playbackSpeed;
    /**
     * Position in milliseconds that each load seeks to; 0 from onCreate unless saved state
     * restores another value.
     */
    public int seekPosition;
    /**
     * Path handed to VPlayActivity after a successful save; built from the same timestamp as
     * outputPath, so it names the same file.
     */
    public String videoPath;
    /**
     * Time-based file name part, refreshed on every slide; the save handler reuses the last value
     * so its paths match the one baked into ffmpegCommand.
     */
    public String timestamp = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date()).toString();
    /**
     * Estimated output length in milliseconds, the divisor that turns ffmpeg's time= value into a
     * percentage.
     */
    public long expectedDuration;
    /**
     * Full ffmpeg argument list with the binary path first; empty until the slider picks an index
     * other than 4.
     */
    public String[] ffmpegCommand = new String[]{};
    /**
     * Slider index from 0 to 8. Its start value of 4 is normal speed, for which save does nothing.
     */
    public int speedIndex = 4;
    public TextView pathText, toolbarTitle;
    public ImageView backButton, saveButton;
    public ProgressBar progressBar;
    public View hintView;

    /**
     * Hides the loading spinner and starts playback once the player has prepared the source.
     */
    public class PreparedListener implements net.protyposis.android.mediaplayer.MediaPlayer.OnPreparedListener {

        public PreparedListener() {
        }

        @Override
        public void onPrepared(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer) {
            progressBar.setVisibility(View.GONE);
            mediaPlayer.start();
        }
    }

    /**
     * Hides the spinner on a player error and returns true to report the error as handled.
     */
    public class ErrorListener implements net.protyposis.android.mediaplayer.MediaPlayer.OnErrorListener {

        public ErrorListener() {
        }

        @Override
        public boolean onError(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer, int what, int extra) {
            progressBar.setVisibility(View.GONE);
            return true;
        }
    }


    /**
     * Logs the name of four player info codes, matched against android.media.MediaPlayer's
     * constants; any other code is logged with an empty name.
     */
    public class InfoListener implements net.protyposis.android.mediaplayer.MediaPlayer.OnInfoListener {

        public InfoListener() {
        }

        @Override
        public boolean onInfo(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer, int what, int extra) {
            String whatInfo;
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    whatInfo = "MEDIA_INFO_BUFFERING_START";
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    whatInfo = "MEDIA_INFO_BUFFERING_END";
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    whatInfo = "MEDIA_INFO_VIDEO_RENDERING_START";
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    whatInfo = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                    break;
                default:
                    whatInfo = "";
                    break;
            }
            Log.d(VdslowActivity.class.getSimpleName(), "onInfo " + whatInfo);
            // Returning false reports the info as not handled.
            return false;
        }
    }

    /**
     * Shows the spinner while a seek is in progress; SeekCompleteListener hides it again.
     */
    public class SeekListener implements net.protyposis.android.mediaplayer.MediaPlayer.OnSeekListener {

        public SeekListener() {
        }

        @Override
        public void onSeek(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer) {
            Log.d(VdslowActivity.class.getSimpleName(), "onSeek");
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the spinner that SeekListener showed, once the seek has finished.
     */
    public class SeekCompleteListener implements net.protyposis.android.mediaplayer.MediaPlayer.OnSeekCompleteListener {

        public SeekCompleteListener() {
        }

        @Override
        public void onSeekComplete(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer) {
            Log.d(VdslowActivity.class.getSimpleName(), "onSeekComplete");
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only logs buffering progress as a percentage.
     */
    public class BufferingListener implements net.protyposis.android.mediaplayer.MediaPlayer.OnBufferingUpdateListener {

        public BufferingListener() {
        }

        @Override
        public void onBufferingUpdate(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer, int percent) {
            Log.d(VdslowActivity.class.getSimpleName(), "onBufferingUpdate " + percent + "%");
        }
    }

    @Override
    public void onBackPressed() {
        // Hands back handling to the activity's dispatcher, which runs any registered callbacks or
        // else finishes the activity.
        mOnBackPressedDispatcher.onBackPressed();
    }

    /**
     * Registers all player listeners on each call, then puts the source into the player, seeks to
     * seekPosition, applies playbackSpeed and starts. The completion listener calls this method
     * again, so a finished clip restarts from seekPosition at the same speed.
     */
    public void loadVideo() {
        videoView.setOnPreparedListener(new PreparedListener());
        videoView.setOnErrorListener(new ErrorListener());
        videoView.setOnInfoListener(new InfoListener());
        videoView.setOnSeekListener(new SeekListener());
        videoView.setOnSeekCompleteListener(new SeekCompleteListener());
        videoView.setOnBufferingUpdateListener(new BufferingListener());
        videoView.setOnCompletionListener(new net.protyposis.android.mediaplayer.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(net.protyposis.android.mediaplayer.MediaPlayer mediaPlayer) {
                // Reloads only when the player has stopped, which after completion restarts
                // playback through the cached source.
                if (!videoView.isPlaying())
                    loadVideo();
            }
        });


        // Receives the loaded source, caches it for later calls and starts playback with the saved
        // position and speed.
        VideoLoadListener listener = new VideoLoadListener() {

            @Override
            public void onLoaded(UriSource mediaSource) {
                VdslowActivity.this.mediaSource = mediaSource;
                videoView.setVideoSource(mediaSource);
                videoView.seekTo(seekPosition);
                videoView.setPlaybackSpeed(playbackSpeed);

                videoView.start();
            }
        };

        // Only the first call loads from inputUri; later calls from onResume or completion reuse
        // the cached source without reading the file again.
        if (mediaSource == null) {
            try {
                // The loader works in the background and hands the source to the listener on the
                // UI thread, which is not blocked meanwhile. Exceptions are only logged.
                new VideoLoader(this, listener).execute(inputUri);
            } catch (Exception e) {
                Log.e("Utils", e.getMessage(), e);
            }
        } else {
            // Reuses the cached source on the calling thread with no background work.
            listener.onLoaded(mediaSource);
        }
    }

    /**
     * Builds the screen in this order: views and toolbar, input path and duration, slider handler,
     * ffmpeg helper, hint tooltip, replace button. Playback does not start here; onResume starts
     * it through loadVideo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.videospeed);
        Typeface.createFromAsset(getAssets(), "fonts/aftaserifthin.otf");
        backButton = findViewById(R.id.btnBack);
        saveButton = findViewById(R.id.btnSave);
        pathText = findViewById(R.id.tvVideoPath);
        replaceButton = findViewById(R.id.btnReplaceVideo);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Video Speed");
        // The save button is made visible on this screen; its click goes to onClick.
        saveButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // No toolbar is set as the action bar; the title is written straight into toolbarTitle.
        getDelegate().setSupportActionBar(null);

        videoView = findViewById(R.id.vv);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // The spinner stays visible until the player reports it has prepared the source or hit an
        // error.
        progressBar.setVisibility(View.VISIBLE);
        inputUri = getIntent().getData();
        // Playback starts at the beginning and at normal speed; onRestoreInstanceState runs after
        // onCreate and can replace both values.
        seekPosition = 0;
        playbackSpeed = 1;
        // inputPath is only assigned when the media store returns a DATA path for inputUri. It is
        // the file path given to ffmpeg after -i. Without one, the length is read from inputUri.
        if (getPathFromUri(inputUri) != null)
            inputPath = getPathFromUri(inputUri);
        // Metadata is read from the file path when one was found, otherwise from the content Uri.
        Uri videoUri = inputPath != null ? Uri.parse(inputPath) : inputUri;
        long timeInMillisec = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, videoUri);
            // The duration key yields milliseconds as text; a missing value makes parseLong throw,
            // and the catch leaves the length at 0.
            timeInMillisec = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sourceDuration = timeInMillisec;
        Log.e("VdslowActivity", "recive Video Path: " + inputPath);
        Log.e("VdslowActivity", "Content Uri Video Path: " + inputUri);
        // Shows the resolved file path; with no path the text view is set to null.
        pathText.setText(inputPath);

        rangeSeekBar = (RangeSeekbar) findViewById(R.id.rangeseekbar);

        rangeSeekBar.setOnSlideListener(new RangeSeekbar.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                try {
                    timestamp = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date()).toString();
                    // Builds <external storage>/SlowMotion/Video/VID_<timestamp>.mp4, creating
                    // both folders when missing; the commands below put this path last, so ffmpeg
                    // writes there.
                    outputPath = getOrCreateDir(getOrCreateExternalDir("SlowMotion"), "Video") + "/VID_" + timestamp + ".mp4";

                    // Slider indices 0 to 8 map to preview speeds 0.1, 0.25, 0.5, 0.75, 1.0, 1.5,
                    // 2.0, 2.5 and 3.0. Each branch sets speedIndex, the preview speed and
                    // playbackSpeed together, so a reload in loadVideo brings back the chosen
                    // speed. The saved copy plays 16, 8, 4 and 2 times slower at indices 0 to 3
                    // and 2, 4, 8 and 16 times faster at indices 5 to 8.
                    if (index == 0) {
                        // Every command shares one argument tail: -y overwrites an existing file,
                        // -r 25 sets 25 output frames per second, the video bitrate is held at
                        // 5000k, audio is stereo at 22050 Hz and 48000 bits/s, the x264 preset is
                        // superfast, and outputPath comes last. Only the filter_complex string
                        // differs between indices.
                        speedIndex = index;
                        videoView.setPlaybackSpeed(0.1f);
                        playbackSpeed = 0.1f;
                        // setpts multiplies the video timestamps by its factor. Chained atempo
                        // stages multiply, so four 0.5 stages play the audio at 0.5 × 0.5 × 0.5 ×
                        // 0.5 = 0.0625 of its tempo, matching setpts=16.0 on the video.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=16.0*PTS[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.5,atempo=0.5[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 1) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(0.25f);
                        playbackSpeed = 0.25f;
                        // Three 0.5 atempo stages give 0.125 of the audio tempo, matching
                        // setpts=8.0; a 10 s clip becomes 80 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=8.0*PTS[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.5[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 2) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(0.5f);
                        playbackSpeed = 0.5f;
                        // Two 0.5 stages give 0.25 of the tempo, matching setpts=4.0; a 10 s clip
                        // becomes 40 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=4.0*PTS[v];[0:a]atempo=0.5,atempo=0.5[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 3) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(0.75f);
                        playbackSpeed = 0.75f;
                        // One 0.5 stage halves the tempo, matching setpts=2.0; a 10 s clip becomes
                        // 20 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=2.0*PTS[v];[0:a]atempo=0.5[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 4) {
                        // Normal speed builds no command; ffmpegCommand keeps whatever an earlier
                        // index built, and the save handler skips index 4.
                        speedIndex = index;
                        videoView.setPlaybackSpeed(1.0f);
                        playbackSpeed = 1.0f;
                    } else if (index == 5) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(1.5f);
                        playbackSpeed = 1.5f;
                        // setpts=0.5 halves the timestamps and atempo=2.0 doubles the audio tempo;
                        // a 10 s clip becomes 5 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 6) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(2.0f);
                        playbackSpeed = 2.0f;
                        // Two 2.0 stages give four times the tempo, matching setpts=0.25; a 10 s
                        // clip becomes 2.5 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=0.25*PTS[v];[0:a]atempo=2.0,atempo=2.0[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 7) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(2.5f);
                        playbackSpeed = 2.5f;
                        // Three 2.0 stages give eight times the tempo, matching setpts=0.125; a 10
                        // s clip becomes 1.25 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=0.125*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=2.0[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    } else if (index == 8) {
                        speedIndex = index;
                        videoView.setPlaybackSpeed(3.0f);
                        playbackSpeed = 3.0f;
                        // Four 2.0 stages give sixteen times the tempo, matching setpts=0.0625; a
                        // 10 s clip becomes 0.625 s.
                        ffmpegCommand = new String[]{FfmpegBinary.getPath(VdslowActivity.this),
                                "-y",
                                "-i",
                                inputPath,
                                "-strict",
                                "experimental",
                                "-filter_complex",
                                "[0:v]setpts=0.0625*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=2.0,atempo=2.0[a]",
                                "-map",
                                "[v]",
                                "-map",
                                "[a]",
                                "-r",
                                "25",
                                "-b:v",
                                "5000k",
                                "-minrate",
                                "5000k",
                                "-maxrate",
                                "5000k",
                                "-vcodec",
                                "mpeg4",
                                "-ab",
                                "48000",
                                "-ac",
                                "2",
                                "-ar",
                                "22050",
                                "-c:v",
                                "libx264",
                                "-preset",
                                "superfast",
                                outputPath};
                    }
                } catch (IllegalArgumentException e) {
                    // The exception is only printed, so the slide keeps whatever fields were set
                    // before it was thrown.
                    e.printStackTrace();
                }

            }
        });
        try {
            // A new instance always starts with ffmpeg null, so the helper is fetched here; any
            // exception from fetching it or setting its helper is only logged.
            if (ffmpeg == null) {
                Log.d("VdslowActivity", "ffmpeg : era nulo");
                ffmpeg = FfmpegHelper.getInstance(this);
            }
            ffmpeg.setHelper(new VdslowActivityHelper(this));
        } catch (Exception e) {
            Log.d("VdslowActivity", "EXception no controlada : " + e);
        }

        // The tooltip is anchored to the hint view found in the window's decor view.
        hintView = getWindow().getDecorView().findViewById(R.id.motionhint);
        Context applicationContext = getApplicationContext();
        SimpleTooltip.Builder tooltip = new SimpleTooltip.Builder(applicationContext);
        tooltip.anchorView = hintView;
        tooltip.gravity = Gravity.TOP;
        tooltip.dismissOnInsideTouch = true;
        tooltip.dismissOnOutsideTouch = true;
        tooltip.modal = true;
        tooltip.animated = false;
        tooltip.showArrow = true;
        tooltip.animationDuration = 500L;
        // Five density-independent pixels converted to pixels.
        tooltip.animationPadding = Utils.pxFromDp(5.0F);
        tooltip.contentView(R.layout.tooltip_custom);
        tooltip.textColor = getResources().getColor(R.color.back_button_color);
        tooltip.typeface = Typeface.createFromAsset(tooltip.context.getAssets(), "fonts/aftaserifthin.otf");

        // fill in the tooltip defaults that were not set above
        Context tooltipContext = tooltip.context;
        // Either missing value throws out of onCreate; here the context is the application context
        // and the anchor is the hint view, so both are set.
        if (tooltipContext == null) {
            throw new IllegalArgumentException("Context not specified.");
        }
        if (tooltip.anchorView == null) {
            throw new IllegalArgumentException("Anchor View not specified.");
        }
        // Each field still at zero, or negative for sizes, falls back to a resource default.
        // Fields already set above keep their values, such as animationDuration 500 and gravity TOP.
        if (tooltip.backgroundColor == 0) {
            tooltip.backgroundColor = Utils.getColor(tooltipContext, R.color.simpletooltip_background);
        }
        if (tooltip.textColor == 0) {
            tooltip.textColor = Utils.getColor(tooltip.context, R.color.colorPrimary);
        }
        // When no content view is set, a plain TextView styled with the default tooltip appearance
        // and the chosen colors and typeface is used instead.
        if (tooltip.contentView == null) {
            TextView defaultText = new TextView(tooltip.context);
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the one-argument setTextAppearance is used; older versions need the
                // form that takes a Context.
                defaultText.setTextAppearance(R.style.simpletooltip_default);
            } else {
                defaultText.setTextAppearance(defaultText.getContext(), R.style.simpletooltip_default);
            }
            defaultText.setBackgroundColor(tooltip.backgroundColor);
            defaultText.setTextColor(tooltip.textColor);
            defaultText.setTypeface(tooltip.typeface);
            tooltip.contentView = defaultText;
        }
        if (tooltip.arrowColor == 0) {
            tooltip.arrowColor = Utils.getColor(tooltip.context, R.color.simpletooltip_arrow);
        }
        // Negative sizes mean unset and are replaced with the library's dimension resources; the 5
        // dp animation padding set above is kept.
        if (tooltip.margin < 0.0F) {
            tooltip.margin = tooltip.context.getResources().getDimension(R.dimen.simpletooltip_margin);
        }
        if (tooltip.padding < 0.0F) {
            tooltip.padding = tooltip.context.getResources().getDimension(R.dimen.simpletooltip_padding);
        }
        if (tooltip.animationPadding < 0.0F) {
            tooltip.animationPadding = tooltip.context.getResources().getDimension(R.dimen.simpletooltip_animation_padding);
        }
        if (tooltip.animationDuration == 0L) {
            tooltip.animationDuration = tooltip.context.getResources().getInteger(R.integer.simpletooltip_animation_duration);
        }
        // A value of 4 is replaced by a direction taken from the gravity. With TOP, as set
        // above, it becomes 3. Gravities other than the five listed throw.
        if (tooltip.arrowDirection == 4) {
            // arrow direction derived from the gravity
            int arrowDirection;
            switch (tooltip.gravity) {
                case Gravity.START:
                    arrowDirection = 2;
                    break;
                case Gravity.END:
                    arrowDirection = 0;
                    break;
                case Gravity.TOP:
                    arrowDirection = 3;
                    break;
                case Gravity.BOTTOM:
                case Gravity.CENTER:
                    arrowDirection = 1;
                    break;
                default:
                    throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
            }
            tooltip.arrowDirection = arrowDirection;
        }
        // The arrow drawable is built from the color and direction resolved just above, so it has
        // to come after those steps.
        if (tooltip.arrowDrawable == null) {
            tooltip.arrowDrawable = new app.widget.TriangleDrawable(tooltip.arrowColor, tooltip.arrowDirection);
        }
        // A width or height of 0 means unset and takes the default arrow dimension.
        if (tooltip.arrowWidth == 0.0F) {
            tooltip.arrowWidth = tooltip.context.getResources().getDimension(R.dimen.simpletooltip_arrow_width);
        }
        if (tooltip.arrowHeight == 0.0F) {
            tooltip.arrowHeight = tooltip.context.getResources().getDimension(R.dimen.simpletooltip_arrow_height);
        }
        tooltip.contentView(R.layout.tooltip_custom);
        // Creates the tooltip from the fully filled builder; the fields read below belong to this
        // object.
        final SimpleTooltip simpleTooltip = new SimpleTooltip(tooltip, null);
        // The next button inside the custom tooltip layout closes the tooltip when it is still
        // open.
        simpleTooltip.mContentLayout.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleTooltip.isShowing()) {
                    simpleTooltip.dismiss();
                }
            }
        });
        // A tooltip that was already dismissed must not be shown again.
        if (simpleTooltip.mDismissed) {
            throw new IllegalArgumentException("Tooltip has ben dismissed.");
        }
        // Both layout listeners are added before showing, so they run once the tooltip content is
        // first laid out and place the tooltip and its arrow.
        simpleTooltip.mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(simpleTooltip.mLocationLayoutListener);
        simpleTooltip.mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(simpleTooltip.mArrowLayoutListener);
        // Showing is posted to the root view's queue, so it runs on the UI thread after onCreate
        // returns.
        simpleTooltip.mRootView.post(simpleTooltip.new ShowTask());
        // The timer runs 5000 ms with 100 ms ticks that do nothing; at the end it closes the
        // tooltip if it is still open, so the hint stays up for about five seconds at most.
        new CountDownTimer(5000, 100) {

            @Override
            @SuppressLint("LongLogTag")
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (simpleTooltip.isShowing()) {
                    simpleTooltip.dismiss();
                }
            }
        }.start();
        replaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the video picker; request code 2000 is matched in onActivityResult.
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(gallery, 2000);


            }
        });
    }

    /**
     * Queries the media store for the DATA column of the Uri and returns the first row's value.
     * Images.Media.DATA and Video.Media.DATA name the same column. Any exception returns null, for
     * example a null cursor, a missing column or an empty result. The cursor is closed in every
     * case.
     */
    public String getPathFromUri(Uri uri) {
        String result = null;
        Cursor filecursor = null;
        try {
            String[] proj = new String[]{MediaStore.Images.Media.DATA};
            filecursor = getContentResolver().query(uri, proj, null, null, null);
            int columnIndex = filecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            filecursor.moveToFirst();
            result = filecursor.getString(columnIndex);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (filecursor != null)
                filecursor.close();
        }
        return result;
    }

    /**
     * Returns the path of the named folder under the external storage root, calling mkdirs first
     * when it does not exist. The path is returned whether or not mkdirs succeeds.
     */
    public String getOrCreateExternalDir(String dirName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + dirName);
        if (file.exists()) {
            return new File(Environment.getExternalStorageDirectory() + "/" + dirName).getPath();
        } else {
            file.mkdirs();
            return file.getPath();
        }
    }

    /**
     * Same as getOrCreateExternalDir but under the given root path; the two are chained to build
     * the SlowMotion/Video folder.
     */
    public String getOrCreateDir(String rootDir, String dirName) {
        File file = new File(rootDir + "/" + dirName);
        if (file.exists()) {
            return new File(rootDir + "/" + dirName).getPath();
        } else {
            file.mkdirs();
            return file.getPath();
        }
    }

    /**
     * Turns an "hh:mm:ss.ff" time into milliseconds. For example, "00:01:02.50" gives 0 + 60000 +
     * 2500 = 62500. Fewer than three colon-separated parts throw ArrayIndexOutOfBoundsException,
     * and non-numeric parts throw NumberFormatException.
     */
    public long parseTime(String timeString) {
        String[] units = timeString.split(":");
        double time = Double.parseDouble(units[0].trim()) * 60 * 60 * 1000 +
                Double.parseDouble(units[1].trim()) * 60 * 1000 +
                Double.parseDouble(units[2].trim()) * 1000;
        return (long) time;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request started by the replace button is handled, and only when a video
        // was chosen.
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                resultUri = data.getData();
                // Starts a new instance of this activity with the picked Uri as its data; the
                // current instance stays below it.
                startActivity(new Intent(this, VdslowActivity.class).setData(resultUri));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back and save are the two buttons registered with this listener in onCreate.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSave:
                if (videoView != null) {
                    // Playback is paused while the copy is made.
                    videoView.pause();
                }
                // At index 4 nothing is converted or saved, and no message is shown.
                if (speedIndex != 4) {
                    // Uses the timestamp from the last slide, so both paths match the path already
                    // baked into ffmpegCommand. For example, a slide that set timestamp T produced
                    // a command ending in .../VID_T.mp4, and videoPath names that same file.
                    outputPath = getOrCreateDir(getOrCreateExternalDir("SlowMotion"), "Video") + "/VID_" + timestamp + ".mp4";
                    videoPath = getOrCreateDir(getOrCreateExternalDir("SlowMotion"), "Video") + "/VID_" + timestamp + ".mp4";

                    new File(getExternalFilesDir(null), "muteAudio.m4a");
                    if (videoView != null)
                        videoView.start();
                    if (videoView.isPlaying())
                        videoView.pause();

                    // Conversion runs on a background thread; the result is handled in
                    // onPostExecute.
                    new ConvertTask().execute();
                }
                break;
        }
    }

    /**
     * Runs the prepared ffmpeg command off the UI thread behind a dialog the user can't cancel,
     * then opens VPlayActivity on videoPath once ffmpeg has exited with 0.
     */
    public class ConvertTask extends AsyncTask {
        /**
         * A modal progress dialog that the user can't cancel; doInBackground rewrites its message
         * with a percentage.
         */
        public ProgressDialog progressDialog;
        public String outputFile;
        /**
         * The running ffmpeg process; it stays null when starting the process throws.
         */
        public Process process = null;
        /**
         * Stays false unless ffmpeg exits with 0.
         */
        public boolean succeeded;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created and shown on the UI thread before the background work begins.
            progressDialog = new ProgressDialog(VdslowActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.loader_message));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                String timeStamp1 = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date()).toString();
                outputFile = inputPath + "/SlowMotion/Video/" + "/" + "VIdeo" + timeStamp1 + ".mp4";
                // Starts ffmpeg with the argument array from the last slide. Only its error stream
                // is read below, which is where ffmpeg writes its progress lines.
                ProcessBuilder processInit = new ProcessBuilder().command(ffmpegCommand);
                process = processInit.start();
                while (true) {
                    // the process is still running while exitValue() throws
                    boolean finished = true;
                    if (process != null) {
                        try {
                            process.exitValue();
                        } catch (IllegalThreadStateException e) {
                            finished = false;
                        }
                    }
                    if (finished) {
                        break;
                    }
                    // Reads stderr until the end of the stream, which comes when ffmpeg closes it
                    // on exit, so the next exitValue check normally ends the loop.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    String next;
                    while ((next = reader.readLine()) != null) {
                        String line = next;
                        if (line != null) {
                            Log.e("process", line);
                            // The dialog may only be touched on the UI thread, so each line is
                            // handled there.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    //[info] time=00:00:00.09 bitrate=6237.1kbits/s speed=4.08e+06x
                                    if (line.contains("time=")) {
                                        // Estimates the output length from the same factor the
                                        // filter applies: indices 0 to 3 multiply by 16, 8, 4 and
                                        // 2, and indices 5 to 8 divide by 2, 4, 8 and 16. Index 4
                                        // leaves the message unchanged.
                                        if (speedIndex == 0)
                                            expectedDuration = sourceDuration * 16;
                                        else if (speedIndex == 1)
                                            expectedDuration = sourceDuration * 8;
                                        else if (speedIndex == 2)
                                            expectedDuration = sourceDuration * 4;
                                        else if (speedIndex == 3)
                                            expectedDuration = sourceDuration * 2;
                                        else if (speedIndex == 5) {
                                            expectedDuration = sourceDuration / 2;
                                        } else if (speedIndex == 6) {
                                            expectedDuration = sourceDuration / 4;
                                        } else if (speedIndex == 7) {
                                            expectedDuration = sourceDuration / 8;
                                        } else if (speedIndex == 8) {
                                            expectedDuration = sourceDuration / 16;
                                        } else {
                                            return;
                                        }
                                        // Takes the 11 characters after the last "time=" as
                                        // hh:mm:ss.ff and divides them by the estimate. For
                                        // example, with a 10000 ms source at index 2 the estimate
                                        // is 40000, so time=00:00:20.00 gives 20000 / 40000 × 100
                                        // = 50, shown as the loader message followed by 50%.
                                        progressDialog.setMessage(getResources().getString(R.string.loader_message) + (int) ((parseTime(line.substring(line.lastIndexOf("time=") + 5, line.lastIndexOf("time=") + 16))) / (double) expectedDuration * 100) + "%");
                                    }
                                }
                            });
                        }
                    }
                }
                // The loop ends only once ffmpeg has exited; 0 means the copy was written.
                succeeded = process.exitValue() == 0;
            } catch (Exception e) {
                // ffmpeg could not start, for example without an input path, or its output could
                // not be read: succeeded stays false.
                e.printStackTrace();
            }
            System.out.println("output = " + outputFile);
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            // process is null only when ffmpeg failed to start; otherwise it has already exited by
            // this point and is destroyed to release it.
            if (process != null) {
                process.destroy();
            }
            // The dialog is closed whether the conversion succeeded or failed.
            progressDialog.dismiss();
            // A failed conversion has no copy to scan or open.
            if (!succeeded) {
                Toast.makeText(VdslowActivity.this, "Video Not Saved!!!", Toast.LENGTH_LONG).show();
                return;
            }
            // Asks the media scanner to index the new file at outputPath so other apps can find
            // it; both callbacks are left empty.
            MediaScannerConnection.scanFile(VdslowActivity.this, new String[]{outputPath}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            // The saved file's path is passed both through the static AppStrings.text and as the
            // "VideoPath" extra.
            Intent motionResult = new Intent(VdslowActivity.this, VPlayActivity.class);

            AppStrings.text = videoPath;
            motionResult.putExtra("VideoPath", videoPath);
            startActivity(motionResult);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys and types that onRestoreInstanceState reads back.
        outState.putParcelable("uri", inputUri);
        // Current position in milliseconds, read back into seekPosition so the next load seeks
        // there.
        outState.putInt("position", videoView.getCurrentPosition());
        outState.putFloat("playbackSpeed", playbackSpeed);
        outState.putBoolean("playing", videoView.isPlaying());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate and before onResume, so the loadVideo call in onResume uses the
        // restored Uri, position and speed.
        inputUri = savedInstanceState.getParcelable("uri");
        seekPosition = savedInstanceState.getInt("position");
        playbackSpeed = savedInstanceState.getFloat("playbackSpeed");
        savedInstanceState.getBoolean("playing");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground; the cached source is kept.
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume this loads the source; after that it reuses the cached source and
        // seeks to seekPosition, which only onCreate and onRestoreInstanceState set.
        if (!videoView.isPlaying())
            loadVideo();
    }
}
