/*
 * Robolectric tests with native graphics, so drawables and views render real pixels into bitmaps
 * that the tests read back. They check the mark-limited stream against traced byte positions and
 * the hash-caching map against a HashMap with the same entries. They also check the pool's
 * build-or-reuse path, ObjectKey's equality and digest input, and drawn pixels and opacity.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.util.Pools;
import app.keys.ObjectKey;
import app.widget.HighlightOverlayView;
import app.widget.TriangleDrawable;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.MarkEnforcingInputStream;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPartsTest {

  /** Reads, skips and available() stop at the mark limit and run freely again after reset. */
  @Test
  public void streamStopsAtMarkLimitUntilReset() throws Exception {
    byte[] data = new byte[20];
    for (int i = 0; i < 20; i++) data[i] = (byte) i;
    MarkEnforcingInputStream s = new MarkEnforcingInputStream(new ByteArrayInputStream(data));
    // Before any mark the limit is unset, so available passes straight through.
    assertEquals(20, s.available());
    s.mark(5);
    assertEquals(5, s.available());
    assertEquals(0, s.read());
    byte[] buf = new byte[10];
    // The 10-byte request is cut to the 4 left after the single read, giving bytes 1 to 4, so
    // buf[3] holds 4.
    assertEquals(4, s.read(buf, 0, 10));
    assertEquals(4, buf[3]);
    assertEquals(0, s.available());
    assertEquals(-1, s.read());
    assertEquals(-1, s.read(buf));
    assertEquals(0, s.skip(3));
    s.reset();
    // The ByteArrayInputStream returns to its mark at position 0 and the limit is cleared, so all
    // 20 bytes count again.
    assertEquals(20, s.available());
    assertEquals(0, s.read());
    s.mark(3);
    // From position 1 with a limit of 3, the skip is cut to 3, which spends the limit, so the next
    // read reports end of stream.
    assertEquals(3, s.skip(10));
    assertEquals(-1, s.read());
    s.reset();
    // After reset the stream is back at position 1 with no limit, so all 10 bytes are skipped and
    // byte 11 comes next; the following 10-byte read then finds only bytes 12 to 19, which is 8.
    assertEquals(10, s.skip(10));
    assertEquals(11, s.read());
    assertEquals(8, s.read(buf));
  }

  /** The cached hash is recomputed after put, set, remove, putAll and clear. */
  @Test
  public void mapHashFollowsEveryChange() {
    CachedHashCodeArrayMap<String, Integer> m = new CachedHashCodeArrayMap<>();
    HashMap<String, Integer> ref = new HashMap<>();
    m.put("a", 1); ref.put("a", 1);
    // A map's hash code is the sum of key hash XOR value hash over its entries, so a HashMap with
    // the same entries must agree.
    assertEquals(ref.hashCode(), m.hashCode());
    m.put("b", 2); ref.put("b", 2);
    assertEquals(ref.hashCode(), m.hashCode());
    // Index 0 holds "a" because entries are kept sorted by key hash, and 97 is below 98.
    assertEquals(Integer.valueOf(1), m.setValueAt(0, 5)); ref.put("a", 5);
    assertEquals(ref.hashCode(), m.hashCode());
    assertEquals(Integer.valueOf(5), m.removeAt(0)); ref.remove("a");
    assertEquals(ref.hashCode(), m.hashCode());
    CachedHashCodeArrayMap<String, Integer> other = new CachedHashCodeArrayMap<>();
    other.put("c", 7);
    m.putAll(other); ref.put("c", 7);
    assertEquals(ref.hashCode(), m.hashCode());
    m.clear();
    assertEquals(0, m.hashCode());
  }

  static final class Item implements FactoryPools.Poolable {
    /**
     * FactoryPool casts getVerifier() to DefaultStateVerifier, so a Poolable must return that
     * type; keeping it in a field lets the test read isReleased.
     */
    final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

    @Override
    public StateVerifier getVerifier() {
      return state;
    }
  }

  /** An empty pool builds new items, a refilled one hands back the released item; release flags it. */
  @Test
  public void poolBuildsWhenEmptyAndReusesReleased() {
    final int[] built = {0};
    Pools.Pool<Item> pool = FactoryPools.threadSafe(1, new FactoryPools.Factory<Item>() {
      @Override
      public Item create() {
        built[0]++;
        return new Item();
      }
    });
    Item first = pool.acquire();
    assertEquals(1, built[0]);
    assertFalse(first.state.isReleased);
    assertTrue(pool.release(first));
    assertTrue(first.state.isReleased);
    Item extra = new Item();
    // With a pool size of 1 the pool is already full, so the delegate refuses the extra item, yet
    // its flag is still set because release flags it before handing it over.
    assertFalse(pool.release(extra));
    assertTrue(extra.state.isReleased);
    assertSame(first, pool.acquire());
    assertFalse(first.state.isReleased);
    assertEquals(1, built[0]);
    // The pool is empty again, so the factory builds a second item.
    assertNotSame(first, pool.acquire());
    assertEquals(2, built[0]);
  }

  /** ObjectKey refuses null and compares and hashes by its object. */
  @Test
  public void objectKeyRefusesNullAndFollowsObject() {
    assertThrows(NullPointerException.class, new org.junit.function.ThrowingRunnable() {
      @Override
      public void run() {
        new ObjectKey(null);
      }
    });
    assertEquals(new ObjectKey("x"), new ObjectKey("x"));
    assertNotEquals(new ObjectKey("x"), new ObjectKey("y"));
    assertNotEquals(new ObjectKey("x"), "x");
    assertEquals("x".hashCode(), new ObjectKey("x").hashCode());
  }

  /** The digest is fed the UTF-8 bytes of the object's toString(). */
  @Test
  public void objectKeyDigestUsesToString() throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    new ObjectKey(12).updateDiskCacheKey(md);
    byte[] got = md.digest();
    // The integer 12 must be digested as the text "12", not as its binary value.
    assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("12".getBytes(StandardCharsets.UTF_8)), got);
    md.reset();
    // A non-ASCII character checks that UTF-8 is the encoding, since it takes two bytes there.
    new ObjectKey("é").updateDiskCacheKey(md);
    assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("é".getBytes(StandardCharsets.UTF_8)), md.digest());
  }

  /** Each direction fills near its tip and base but not the corners beside the tip; others draw nothing. */
  @Test
  public void triangleFillsTowardItsDirection() {
    // For each direction: a point expected filled near the tip, a point beside the tip expected
    // clear, and a point near the base expected filled. Directions 0 to 3 put the tip at the left,
    // top, right and bottom edge.
    int[][] pts = {
      {10, 50, 10, 5, 95, 5}, {50, 10, 5, 10, 5, 95}, {90, 50, 90, 5, 5, 5}, {50, 90, 5, 90, 5, 5}
    };
    for (int d = 0; d < 5; d++) {
      Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
      TriangleDrawable t = new TriangleDrawable(Color.RED, d);
      t.setBounds(0, 0, 100, 100);
      t.draw(new Canvas(b));
      // Direction 4 is none of the four, and the centre stays fully clear.
      if (d == 4) {
        assertEquals(0, Color.alpha(b.getPixel(50, 50)));
        continue;
      }
      int[] p = pts[d];
      assertEquals("dir " + d, Color.RED, b.getPixel(p[0], p[1]));
      assertEquals("dir " + d, 0, Color.alpha(b.getPixel(p[2], p[3])));
      assertEquals("dir " + d, Color.RED, b.getPixel(p[4], p[5]));
    }
  }

  /** Opacity follows the colour's alpha, and any colour filter makes it translucent. */
  @Test
  public void triangleOpacityFromColourAndFilter() {
    assertEquals(PixelFormat.OPAQUE, new TriangleDrawable(Color.RED, 3).getOpacity());
    assertEquals(PixelFormat.TRANSPARENT, new TriangleDrawable(Color.TRANSPARENT, 3).getOpacity());
    assertEquals(PixelFormat.TRANSLUCENT, new TriangleDrawable(0x80FF0000, 3).getOpacity());
    TriangleDrawable t = new TriangleDrawable(Color.RED, 3);
    t.setColorFilter(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN));
    assertEquals(PixelFormat.TRANSLUCENT, t.getOpacity());
  }

  /** The overlay dims its area and clears an oval reaching 10dp around the anchor, and follows a new anchor. */
  @Test
  public void overlayClearsOvalAroundAnchor() {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(act);
    View anchor = new View(act);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(80, 80);
    lp.leftMargin = 100;
    lp.topMargin = 200;
    root.addView(anchor, lp);
    View other = new View(act);
    FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(80, 80);
    lp2.topMargin = 400;
    root.addView(other, lp2);
    // The anchor sits at (100, 200) in the root and the overlay starts 50px lower, so in the
    // overlay's coordinates the anchor spans (100, 150) to (180, 230), with its centre at (140,
    // 190).
    HighlightOverlayView overlay = new HighlightOverlayView(act, anchor);
    FrameLayout.LayoutParams olp = new FrameLayout.LayoutParams(-1, -1);
    olp.topMargin = 50;
    root.addView(overlay, olp);
    act.setContentView(root);
    // Running the main looper lets layout finish, so sizes and positions are real before drawing.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Bitmap b = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
    overlay.draw(new Canvas(b));
    assertEquals(0, Color.alpha(b.getPixel(140, 190)));
    // At density 1 the 10dp margin is 10px, so on the centre row the clear oval reaches x 90: x 93
    // lies inside it, and x 85 lies outside, where the dim alpha of 120 shows.
    assertEquals(0, Color.alpha(b.getPixel(93, 190)));
    assertEquals(120, Color.alpha(b.getPixel(85, 190)));
    assertEquals(120, Color.alpha(b.getPixel(b.getWidth() - 1, b.getHeight() - 1)));
    overlay.setAnchorView(other);
    b.eraseColor(Color.TRANSPARENT);
    overlay.draw(new Canvas(b));
    // The other view spans (0, 350) to (80, 430) in overlay coordinates, centre (40, 390), and the
    // old anchor's centre is dimmed again.
    assertEquals(0, Color.alpha(b.getPixel(40, 390)));
    assertEquals(120, Color.alpha(b.getPixel(140, 190)));
  }
}
