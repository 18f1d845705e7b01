/*
 * Parses an ID3v2 tag in one forward pass: it checks the header, skips an optional extended
 * header, then reads frames whose id length, header length and size encoding follow the major
 * version. A ByteScratch cursor tracks the position, while ids and payloads are read from the
 * array directly, and Options filters frames by version and id.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decodes an ID3v2 tag (versions 2.2 to 2.4) into its frames.
 */
public final class Id3Decoder {

    /** Chooses the frames to keep; null options keep all. */
    public interface Options {
        boolean keepFrame(int majorVersion, String frameId);
    }

    private static final Charset[] TEXT_CHARSETS = {StandardCharsets.ISO_8859_1,
            StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    private final Options options;

    public Id3Decoder(Options options) {
        this.options = options;
    }

    /** Returns the tag's frames, or null when the data holds no tag this decoder reads. */
    public Metadata decode(byte[] data, int size) {
        ByteScratch id3 = new ByteScratch(data);
        // Fewer than ten bytes cannot hold the tag header; otherwise the first three bytes must
        // match the tag's magic.
        if (size < 10 || id3.readUnsignedInt24() != 0x494433) {
            return null;
        }
        int majorVersion = id3.readUnsignedByte();
        id3.skipBytes(1);
        int flags = id3.readUnsignedByte();
        // The ten header bytes are not counted in the stored tag size.
        int end = Math.min(size, 10 + id3.readSynchSafeInt());
        if ((flags & 0x40) != 0) {
            // In 2.2 this flag means compression, which is not read.
            if (majorVersion == 2) {
                return null;
            }
            // Version 3 gives the extended header size without its four size bytes and version 4
            // includes them, hence the minus four.
            id3.skipBytes(majorVersion == 3 ? id3.readInt() : id3.readSynchSafeInt() - 4);
        }
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<Metadata.Frame> frames = new ArrayList<>();
        // A zero byte where an id should start begins the padding.
        while (end - id3.getPosition() >= headerLength && data[id3.getPosition()] != 0) {
            String id = new String(data, id3.getPosition(), idLength, StandardCharsets.ISO_8859_1);
            id3.skipBytes(idLength);
            int frameSize = majorVersion == 2 ? id3.readUnsignedInt24()
                    : majorVersion == 3 ? id3.readInt() : id3.readSynchSafeInt();
            if (majorVersion > 2) {
                id3.skipBytes(2);
            }
            int start = id3.getPosition();
            // A negative size, or one running past the tag end, stops the loop and keeps the
            // frames read so far.
            if (frameSize < 0 || frameSize > end - start) {
                break;
            }
            id3.skipBytes(frameSize);
            if (options != null && !options.keepFrame(majorVersion, id)) {
                continue;
            }
            byte[] frameData = Arrays.copyOfRange(data, start, start + frameSize);
            // Only frames whose id starts with T and whose first byte indexes one of the four
            // charsets are decoded as text; for example, the bytes 3, 'A', 'b', 0 give "Ab" in
            // UTF-8.
            boolean isText = id.charAt(0) == 'T' && frameSize > 0 && frameData[0] >= 0 && frameData[0] < 4;
            frames.add(new Metadata.Frame(id, isText ? decodeText(frameData) : null, frameData));
        }
        return new Metadata(frames);
    }

    /** The first byte names the encoding; the text ends at its first terminator. */
    private static String decodeText(byte[] frameData) {
        String text = new String(frameData, 1, frameData.length - 1, TEXT_CHARSETS[frameData[0]]);
        int terminator = text.indexOf('\0');
        return terminator < 0 ? text : text.substring(0, terminator);
    }
}
