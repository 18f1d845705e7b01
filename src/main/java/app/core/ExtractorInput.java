/*
 * Declares a byte input that can be read, skipped and peeked at, with a read position and a
 * separate peek position. Every method that moves data may throw a sample read error, a
 * raw-resource data-source error, an end-of-file error or an interruption; only the position,
 * length and reset methods declare none.
 */
package app.core;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;

public interface ExtractorInput {
  /**
   * Returns an int count, whereas readFully returns nothing and readFullyOrEnd returns a boolean.
   */
  int read(byte[] target, int offset, int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  /**
   * Takes an allowEndOfInput flag and returns a boolean; skipFullyOrEnd and peekFullyOrEnd follow
   * the same shape.
   */
  boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  /**
   * Positions and the length are long while each request length is int, so one call can ask for at
   * most Integer.MAX_VALUE bytes.
   */
  long getPosition();

  void advancePeekPosition(int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  void skipFully(int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  int skip(int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  long getLength();

  int peek(byte[] target, int offset, int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  boolean skipFullyOrEnd(int length, boolean allowEndOfInput)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  void readFully(byte[] target, int offset, int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  /**
   * Reported apart from getPosition, so peeks and reads are tracked by separate positions.
   */
  long getPeekPosition();

  void resetPeekPosition();

  void peekFully(byte[] target, int offset, int length)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;

  boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws SoundSample.ReadException, RawResourceDataSource.RawResourceDataSourceException,
          EOFException, InterruptedException;
}
