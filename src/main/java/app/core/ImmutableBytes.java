/*
 * Wraps a byte array so that equality compares content and the content hash is cached. Instances
 * come from the UTF-8 encoder, from a range copy or from the shared empty constant, and copyTo
 * reads the bytes back out.
 */
package app.core;

import java.io.UnsupportedEncodingException;

/**
 * Immutable byte array.
 */
final class ImmutableBytes {

  public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[]{});
  final byte[] data;
  /**
   * Zero means the hash is not yet computed. Racing threads compute the same value, so a repeated
   * computation does no harm.
   */
  private volatile int hash = 0;

  private ImmutableBytes(byte[] bytes) {
    this.data = bytes;
  }

  public static ImmutableBytes of(String text) {
    // Every Java platform must support UTF-8, so in practice this catch is not reached.
    try {
      return new ImmutableBytes(text.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("UTF-8 not supported.", e);
    }
  }

  public static ImmutableBytes copyFrom(byte[] bytes, int offset, int size) {
    byte[] copy = new byte[size];
    // Copying keeps later writes to the caller's array from changing this instance.
    System.arraycopy(bytes, offset, copy, 0, size);
    return new ImmutableBytes(copy);
  }

  /**
   * The arguments go straight to System.arraycopy, so any range outside either array throws
   * IndexOutOfBoundsException.
   */
  public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int count) {
    System.arraycopy(this.data, sourceOffset, target, targetOffset, count);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ImmutableBytes)) {
      return false;
    }
    ImmutableBytes b = (ImmutableBytes) other;
    // Lengths are compared first, so the loop never indexes past the shorter array.
    int size = data.length;
    if (size != b.data.length) {
      return false;
    }
    for (int i = 0; i < size; ++i) {
      if (data[i] != b.data[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int h = hash;
    if (h == 0) {
      int size = data.length;
      // The hash is seeded with the length, so the single byte 1 gives 1*31 + 1 = 32.
      h = size;
      for (int i = 0; i < size; ++i) {
        h = (h * 31) + data[i];
      }
      // A computed zero is stored as 1 so that it is not read as "not computed". For example, an
      // empty array gives 0, which is cached as 1.
      if (h == 0) {
        h = 1;
      }
      // The volatile write makes the computed value visible to other threads that read hash.
      hash = h;
    }
    return h;
  }

}
