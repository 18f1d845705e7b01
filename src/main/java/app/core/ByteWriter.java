package app.core;

/** Output that accepts byte arrays. */
public abstract class ByteWriter {

  /**
   * Write an array of bytes into the output.
   *
   * @param value The value of the bytes to write.
   * @param offset The offset of the starting byte to write.
   * @param length The number of bytes to write.
   */
  public abstract void writeBytes(byte[] value, int offset, int length) throws CodedOutput.WriteFailure;

}
