/*
 * Wraps a LazyStringList as a fixed list: reads, raw access and unmodifiable views all go to the
 * wrapped list, while additions throw.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/** Read-only view of a {@link LazyStringList}. */
final class StringSetHolder extends AbstractList<String> implements RawStringList, RandomAccess {

    /**
     * Held, not copied, so later changes to the wrapped list show through.
     */
    final LazyStringList values;

    StringSetHolder(LazyStringList values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Object getRaw(int index) {
        return values.getRaw(index);
    }

    @Override
    public void addByteString(ByteSequence element) {
        // Adding is refused here, and AbstractList's default set, add and remove throw
        // UnsupportedOperationException too.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> getUnmodifiableView() {
        return values.getUnmodifiableView();
    }

    @Override
    public RawStringList asReadOnly() {
        // Already read-only, so no new wrapper is needed.
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<String> iterator() {
        return new StringSetIterator(this);
    }
}
