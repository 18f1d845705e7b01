/*
 * A list of strings that also exposes each raw stored element, accepts ByteSequence elements and
 * offers unconverted and read-only views.
 */
package app.core;

import java.util.List;

/** A string list whose elements may be held as bytes until read. */
interface RawStringList extends List<String> {

    /** The element as stored: a String, a ByteSequence or a byte[]. */
    Object getRaw(int index);

    void addByteString(ByteSequence element);

    /** The stored elements, unconverted and read-only. */
    List<?> getUnmodifiableView();

    RawStringList asReadOnly();
}
