// Stand-in for the image loader library (thumbnails of the saved videos): a cache key.
package d.b.a.l;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface m {
    Charset a_3 = Charset.forName("UTF-8");

    /** Adds the key's identity to the digest. */
    void b(MessageDigest messageDigest);
}
