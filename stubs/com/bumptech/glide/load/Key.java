// Stand-in for Glide's Key (thumbnails of the saved videos): a cache key.
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    /** Adds the key's identity to the digest. */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
