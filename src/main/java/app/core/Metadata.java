/*
 * Keeps the frames list as given; each Frame's fields are final, but the list and byte arrays are
 * the same references passed in, not copies.
 */
package app.core;

import java.util.List;

/**
 * The frames read from a media tag.
 */
public final class Metadata {
    public final List<Frame> frames;

    Metadata(List<Frame> frames) {
        this.frames = frames;
    }

    /** One frame: its id, its raw data, and for a text frame its text (else null). */
    public static final class Frame {
        public final String id;
        public final String text;
        public final byte[] data;

        Frame(String id, String text, byte[] data) {
            this.id = id;
            this.text = text;
            this.data = data;
        }
    }
}
