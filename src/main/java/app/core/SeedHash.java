/*
 * Scrambles a 64-bit seed with xor-shifts and multiplications that wrap modulo 2^64; every step is
 * invertible, so distinct seeds always give distinct hashes.
 */
package app.core;

final class SeedHash {
    private SeedHash() {
    }

    // 64-bit finalizer of MurmurHash3.
    static long hash(long seed) {
        long h = seed;
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return h;
    }
}
