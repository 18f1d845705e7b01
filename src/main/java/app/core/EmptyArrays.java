/*
 * Holds zero-length arrays of common element types; such an array has no elements to change, so
 * one shared instance can stand in for a new allocation.
 */
package app.core;

/**
 * A class which contains commonly used zero-length arrays.
 */
public final class EmptyArrays {

  public static final int[] EMPTY_INTS = {};

   public static final long[] EMPTY_LONGS = {};

    private static final float[] EMPTY_FLOATS = {};

   private static final double[] EMPTY_DOUBLES = {};

    private static final boolean[] EMPTY_BOOLEANS = {};
    public static final String[] EMPTY_STRINGS = {};
   /**
    * An outer array of length zero, holding no inner arrays.
    */
   private static final byte[][] EMPTY_BYTE_ARRAYS = new byte[0][];
    private static final byte[] EMPTY_BYTES = new byte[0];
   private static final int VALUE_12 = 12;
    private static final int VALUE_11 = 11;
    private static final int VALUE_16 = 16;
    private static final int VALUE_26 = 26;
}
