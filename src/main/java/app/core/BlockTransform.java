/*
 * Transforms an input byte block into a caller-supplied output array.
 */
package app.core;

public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
