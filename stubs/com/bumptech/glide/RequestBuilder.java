// Stand-in for Glide's RequestBuilder (thumbnails of the saved videos): a request for the frame of
// a video, transformed to its target's size and handed to the target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.concurrent.Executor;

public class RequestBuilder extends BaseRequestOptions {
    /** The model: the path of the video. */
    public Object model;
    /** Whether a model was set. */
    public boolean isModelSet;
    /** The class the result is transcoded to. */
    public final Class transcodeClass;

    public RequestBuilder(Glide loader, RequestManager requestManager, Class transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
    }

    public void into(final ImageViewTarget target, Object targetListener, BaseRequestOptions options, Executor callbackExecutor) {
        Bitmap frame;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(String.valueOf(model));
            frame = retriever.getFrameAtTime();
            retriever.release();
        } catch (Exception failure) {
            Log.w("RequestBuilder", "No frame of " + model, failure);
            return;
        }
        if (frame == null) {
            return;
        }
        ViewGroup.LayoutParams params = target.view.getLayoutParams();
        int width = Math.max(target.view.getWidth(), params == null ? 0 : params.width);
        int height = Math.max(target.view.getHeight(), params == null ? 0 : params.height);
        if (options.transformation != null && width > 0 && height > 0) {
            frame = options.transformation.transform(frame, width, height);
        }
        final Bitmap result = frame;
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                target.setResource(result);
            }
        });
    }

    /** The switch map that javac makes for a switch on ImageView.ScaleType in the callers. */
    public static class ScaleTypeSwitch {
        public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ImageView.ScaleType.values().length];

        static {
            $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
            $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
            $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
            $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_START.ordinal()] = 4;
            $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_END.ordinal()] = 5;
            $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_XY.ordinal()] = 6;
        }
    }
}
