/*
 * Subclasses supply get, size and the index-based changes. This class puts a mutability check in
 * front of add, remove, removeAll and retainAll before handing them to AbstractList. Index-based
 * mutators reach ensureMutable only if a subclass calls it.
 */
package app.core;

import java.util.AbstractList;
import java.util.Collection;

/** A list whose mutators throw once {@link #mutable} is false. */
abstract class MutabilityAwareList<E> extends AbstractList<E> implements CopyableList {

    /**
     * Starts true, and nothing in this class changes it.
     */
    boolean mutable = true;

    @Override
    public boolean isMutable() {
        return mutable;
    }

    void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E e) {
        // The check runs before any change, so a frozen list throws even when the call would
        // change nothing, such as removeAll with an empty collection.
        ensureMutable();
        // AbstractList.add calls add(size(), e), which throws unless the subclass overrides it.
        return super.add(e);
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        ensureMutable();
        return super.retainAll(c);
    }
}
