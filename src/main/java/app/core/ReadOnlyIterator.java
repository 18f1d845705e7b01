package app.core;

import java.util.Iterator;

/**
 * An {@link Iterator} implementation that forbids the use of {@link #remove()} on its inheritors.
 *
 * @param <E> The type of elements returned by this iterator.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    protected ReadOnlyIterator() {}

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
