package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Buffer holding input sample data.
 */
public final class DecoderInputBuffer extends BufferBase {

  /** Supplemental data of this buffer. */
  public final SupplementalData supplementalData;

  /** The buffer's data, or null if no data has been set. */
  public ByteBuffer data;

  /** Fixed to 0; this buffer is never grown. */
  private final int maxCapacity;

  public long timeUs;

  @Override
  public final void clear() {
    // Resets base state, then sets data's position to 0 and its limit to its capacity. The
    // contents are not erased.
    super.clear();
    if (data != null) {
      ((Buffer) data).clear();
    }
  }

  /**
   * Always throws, as this buffer cannot be grown.
   *
   * @param length The length that was requested.
   * @throws IllegalStateException Always, reporting the current capacity and the requested length.
   */
  final ByteBuffer ensureSpaceForWrite(int length) {
    // Null data is reported as capacity 0 in the message.
    int currentCapacity = data == null ? 0 : data.capacity();
    throw new IllegalStateException(
        "Buffer too small (" + currentCapacity + " < " + length + ")");
  }

  /** Returns whether the encrypted flag (bit 30) is set. */
  public final boolean isEncrypted() {
    return isFlagSet(1073741824);
  }



  /** Constructs a new buffer. */
  public DecoderInputBuffer() {
    this.supplementalData = new SupplementalData();
    this.maxCapacity = 0;
  }
}
