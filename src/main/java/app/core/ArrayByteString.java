/*
 * Implements a byte string over a plain byte array, with an offset hook that all range-based
 * reads, UTF-8 checks, hashing, substrings and writes add to their indices. Equality checks size
 * first, then cached hashes. After that it compares bytes directly when the other side is also
 * array-backed, and otherwise leaves the comparison to the other object's equals or to a substring
 * comparison.
 */
package app.core;

import java.nio.charset.Charset;

/**
 * {@link ByteString} backed by a byte array.
 */
class ArrayByteString extends ByteStringBase {

  protected final byte[] bytes;

  ArrayByteString(byte[] bytes) {
    if (bytes == null) {
      // Throwing null raises a NullPointerException, so a null array is rejected before it is
      // stored.
      throw null;
    }
    this.bytes = bytes;
  }

  @Override
  public final boolean isValidUtf8() {
    // Validates only the window that this string covers, from the offset up to offset plus size.
    int prefix = getOffsetIntoBytes();
    return Utf8.isValid(bytes, prefix, prefix + size());
  }

  @Override
  protected final int partialIsValidUtf8(int state, int offset, int length) {
    int index = getOffsetIntoBytes() + offset;
    // The end index passed on is absolute. For example, offset 2 and length 5 check array indices
    // 2 up to 7, exclusive.
    return Utf8.partialIsValid(state, bytes, index, length + index);
  }

  @Override
  public final CodedInputStream newCodedInput() {
    return CodedInputStream.newInstance(
        bytes, getOffsetIntoBytes(), size(), true);
  }

  /**
   * The range-based methods here add this value to their indices. In this class it is 0, so the
   * string starts at array index 0.
   */
  protected int getOffsetIntoBytes() {
    return 0;
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  byte internalByteAt(int index) {
    return bytes[index];
  }

  @Override
  public int size() {
    return bytes.length;
  }

  // =================================================================
  // ByteString -> ByteString

  @Override
  public final ByteString substring(int beginIndex, int endIndex) {
    // A zero-length range returns the shared EMPTY instance instead of a new view.
    final int length = checkRange(beginIndex, endIndex, size());
    if (length == 0) {
      return ByteString.EMPTY;
    }
    // Passes the same backing array with an absolute start. For example, base offset 0 and
    // beginIndex 4 give a start of 4.
    return new BoundedByteString(bytes, getOffsetIntoBytes() + beginIndex, length);
  }

  @Override
  protected final String toString(Charset charset) {
    return new String(bytes, getOffsetIntoBytes(), size(), charset);
  }

  @Override
  final void writeTo(ByteWriter writer) throws CodedOutput.WriteFailure {
    writer.writeBytes(bytes, getOffsetIntoBytes(), size());
  }

  // =================================================================
  // Equals

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteString)) {
      return false;
    }
    if (size() != ((ByteString) o).size()) {
      return false;
    }
    // Two empty strings are equal without any byte or hash comparison.
    if (size() == 0) {
      return true;
    }

    if (o instanceof ArrayByteString) {
      ArrayByteString other = (ArrayByteString) o;
      int thisHash = hash;
      int thatHash = other.hash;
      // A zero hash counts as not yet computed, so this shortcut applies only when both cached
      // hashes are nonzero and differ.
      if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
        return false;
      }
      return rangeEquals(other, 0, size());
    } else {
      // Hands the comparison to the other implementation, so non-array strings use their own logic
      // against this one.
      return o.equals(this);
    }
  }

  /**
   * Check equality of the substring of given length of this object starting at zero with another
   * {@code ByteString} substring starting at offset.
   *
   * @param other the other string
   * @param offset starting offset in the other string
   * @param length number of bytes to compare
   * @return true for equality of substrings, else false.
   */
  @Override
  final boolean rangeEquals(ByteString other, int offset, int length) {
    if (length > other.size()) {
      throw new IllegalArgumentException("Length too large: " + length + size());
    }
    if (offset + length > other.size()) {
      throw new IllegalArgumentException(
          "Ran off end of other: " + offset + ", " + length + ", " + other.size());
    }

    if (other instanceof ArrayByteString) {
      ArrayByteString otherAsArray = (ArrayByteString) other;

      byte[] thisBytes = bytes;
      byte[] otherBytes = otherAsArray.bytes;
      // With base offsets of 0, offset 2 and length 3, this compares this[0..2] with other[2..4],
      // stopping at the first difference.
      for (int thisIndex = getOffsetIntoBytes(),
              otherIndex = otherAsArray.getOffsetIntoBytes() + offset,
              stopIndex = thisIndex + length;
          thisIndex < stopIndex;
          ++thisIndex, ++otherIndex) {
        if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
          return false;
        }
      }
      return true;
    } else {
      // For other implementations, compares the other string's slice with this string's first
      // length bytes.
      return other.substring(offset, offset + length).equals(substring(0, length));
    }
  }

  @Override
  protected final int partialHash(int h, int offset, int length) {
    return Hashing.partialHash(h, bytes, getOffsetIntoBytes() + offset, length);
  }

  @Override
  protected void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    System.arraycopy(bytes, sourceOffset, target, targetOffset, numberToCopy);
  }
}
