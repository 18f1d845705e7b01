package app.core;

public final class CharMixer {
  static long mix(int index, String[] strArray, long seed) {
    long hash = SeedHash.hash(seed);
    // character from the chunked string table, shifted into the high half
    long mixedValue = (long) strArray[index / 8191].charAt(index % 8191) << 32;
    // final mix (XOR)
    return hash ^ mixedValue;
  }
}
