// Stand-in for Glide's BaseRequestOptions (thumbnails of the saved videos): request options.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    /** Flags of the options that were set; 2048 is the transformation. */
    public int fields;
    /** Whether a transformation may be applied. */
    public boolean isTransformationAllowed = true;
    /** Whether the transformation only scales. */
    public boolean isScaleOnlyOrNoTransform;
    public DownsampleStrategy downsampleStrategy;
    public BitmapTransformation transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** A copy of these options. */
    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException failure) {
            throw new IllegalStateException(failure);
        }
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, BitmapTransformation transformation) {
        this.downsampleStrategy = strategy;
        this.transformation = transformation;
        this.fields |= 2048;
        return this;
    }
}
