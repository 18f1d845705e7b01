/*
 * Builds a per-instance identifier string. It packs ten bytes: four of epoch seconds, two of
 * milliseconds, two of a process-wide counter and two of the process id. It hex-encodes them, then
 * passes slices of that hex and of the device ID's hex to a Locale.US format. toString returns the
 * upper-cased result.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

final class UniqueIdGenerator {
    /**
     * Shared by every instance in the process. incrementAndGet gives concurrent constructions
     * distinct values, though only their low 16 bits are kept.
     */
    private static final AtomicLong sCounter = new AtomicLong(0);
    private final String uniqueId;

    public UniqueIdGenerator(DeviceIdSource deviceInfo) {
        byte[] idBytes = new byte[10];
        long time = new Date().getTime();
        long seconds = time / 1000;
        long millis = time % 1000;
        // The int cast keeps the low 32 bits of the seconds. ByteBuffer writes big-endian by
        // default, so the bytes come most significant first.
        byte[] secondsBytes = ByteBuffer.allocate(Integer.SIZE / 8).putInt((int) seconds).order(ByteOrder.BIG_ENDIAN).array();
        idBytes[0] = secondsBytes[0];
        idBytes[1] = secondsBytes[1];
        idBytes[2] = secondsBytes[2];
        idBytes[3] = secondsBytes[3];
        // millis is 0–999 and fits the two bytes; for example, 999 is 0x03E7, which gives 0x03
        // then 0xE7.
        byte[] millisBytes = toShortBytes(millis);
        idBytes[4] = millisBytes[0];
        idBytes[5] = millisBytes[1];
        byte[] counterBytes = toShortBytes(sCounter.incrementAndGet());
        idBytes[6] = counterBytes[0];
        idBytes[7] = counterBytes[1];
        // shortValue keeps the pid's low 16 bits, the same truncation toShortBytes applies.
        byte[] pidBytes = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        idBytes[8] = pidBytes[0];
        idBytes[9] = pidBytes[1];
        String deviceHex = HexEncoder.toHex(deviceInfo.getId());
        String idHex = HexEncoder.toHex(idBytes);
        // The format receives idHex slices 0–12, 12–16 and 16–20 plus the first 12 characters of
        // the device hex. The result is upper-cased with Locale.US so it does not depend on the
        // device locale.
        uniqueId = String.format(Locale.US, "", new Object[]{idHex.substring(0, 12), idHex.substring(12, 16), idHex.subSequence(16, 20), deviceHex.substring(0, 12)}).toUpperCase(Locale.US);
    }

    private static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        // The cast keeps the low 16 bits; array() returns the whole backing array regardless of
        // the position reset below.
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return uniqueId;
    }
}
