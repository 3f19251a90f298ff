// Stand-in for Glide's DownsampleStrategy (thumbnails of the saved videos): how a frame is fitted
// to its target: FIT_CENTER fits inside, CENTER_INSIDE fits inside without enlarging,
// CENTER_OUTSIDE fills it.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
