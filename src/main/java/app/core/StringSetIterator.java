/*
 * Walks a holder's values as plain Objects through an iterator taken once at construction; remove
 * always throws UnsupportedOperationException, so the collection cannot be changed through it.
 */
package app.core;

import java.util.Iterator;

final class StringSetIterator implements Iterator {
    private final StringSetHolder owner;
    private Iterator<String> delegate;

    StringSetIterator(StringSetHolder holder) {
        this.owner = holder;
        this.delegate = holder.values.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
