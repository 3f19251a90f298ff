package com.bumptech.glide.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Caps reads, skips and available() at the readLimit given to mark(), so bytes past it look like
 * end of stream until reset().
 */
public class MarkEnforcingInputStream extends FilterInputStream {
  /** Bytes that may still be read before the mark limit; Integer.MIN_VALUE while no mark is set. */
  public int availableBytes = Integer.MIN_VALUE;

  public MarkEnforcingInputStream(InputStream in) {
    super(in);
  }

  /**
    @param n The requested number of bytes.
    @return n clamped to the remaining mark limit, or -1 once that limit is used up.
   */
  public final long getBytesToRead(long n) {
    if (availableBytes == 0) {
      return -1L;
    } else if (availableBytes != Integer.MIN_VALUE && n > availableBytes) {
      // Example: mark(10), then 4 bytes read leaves availableBytes at 6, so a request for 8 is cut
      // to 6.
      return availableBytes;
    } else {
      return n;
    }
  }

  @Override
  public int available() throws IOException {
    return availableBytes == Integer.MIN_VALUE ? super.available() : Math.min(availableBytes, super.available());
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);
    this.availableBytes = readLimit;
  }

  /**
    @param count The number of bytes just read from the underlying stream.
   */
  public final void updateAvailableBytesAfterRead(long count) {
    if (availableBytes != Integer.MIN_VALUE && count != -1L) {
      // A count of -1 (end of stream) is ignored so the remaining limit never grows.
      availableBytes -= count;
    }
  }

  @Override
  public int read() throws IOException {
    long maxToRead = getBytesToRead(1);
    if (maxToRead == -1L) {
      return -1;
    }
    int value = super.read();
    updateAvailableBytesAfterRead(1);
    return value;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    long maxToRead = getBytesToRead(byteCount);
    if (maxToRead == -1L) {
      return -1;
    }
    // The cast cannot overflow, since maxToRead is never larger than byteCount.
    int numBytesRead = super.read(buffer, byteOffset, (int) maxToRead);
    updateAvailableBytesAfterRead(numBytesRead);
    return numBytesRead;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // Clearing the limit lets reads run freely until the next mark().
    this.availableBytes = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long maxToSkip = getBytesToRead(byteCount);
    if (maxToSkip == -1L) {
      // At the limit skip reports 0 bytes skipped rather than -1.
      return 0;
    }
    long skipped = super.skip(maxToSkip);
    updateAvailableBytesAfterRead(skipped);
    return skipped;
  }
}
