/*
 * A list of strings whose backing storage can hold String, ByteSequence or byte[] elements. On a
 * read, a byte form is decoded to a String, and the String is stored back in place when the bytes
 * are valid UTF-8. Each mutator calls ensureMutable before changing the storage. The shared EMPTY
 * instance is marked not mutable in the static block. getRaw and getUnmodifiableView expose the
 * stored forms without decoding, which lets addAll and mutableCopy move byte forms across as they
 * are.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends MutabilityAwareList<String>
    implements RawStringList, RandomAccess {

    private static final LazyStringList EMPTY;

    static {
        EMPTY = new LazyStringList();
        // Because it is marked not mutable, asReadOnly returns EMPTY itself rather than a new
        // holder.
        EMPTY.mutable = false;
    }
    private static final RawStringList EMPTY_READ_ONLY = LazyStringList.EMPTY;
    private final List<Object> list;

    public LazyStringList() {
        this(10);
    }

    public LazyStringList(int initialCapacity) {
        this(new ArrayList<Object>(initialCapacity));
    }

    private LazyStringList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * Decodes without caching; remove and set use it for the element they hand back. Anything that
     * is neither a String nor a ByteSequence is cast to byte[], so other types throw
     * ClassCastException.
     */
    private static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteSequence) {
            return ((ByteSequence) o).toUtf8String();
        } else {
            return Utf8Bytes.decode((byte[]) o);
        }
    }

    @Override
    public void add(int index, String element) {
        ensureMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public boolean add(String e) {
        return super.add(e);
    }

    @Override
    public boolean addAll(
        int index, Collection<? extends String> c) {
        ensureMutable();
        // When the source is a RawStringList, its raw view is added, so ByteSequence and byte[]
        // elements are copied without being decoded.
        Collection<?> collection = c instanceof RawStringList ? ((RawStringList) c).getUnmodifiableView() : c;
        boolean ret = list.addAll(index, collection);
        // A batch counts as one structural change, so modCount goes up by one however many
        // elements were added.
        modCount++;
        return ret;
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        return addAll(size(), c);
    }

    @Override
    public void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public CopyableList mutableCopy(int minCapacity) {
        // The capacity must be at least the current size; for example, minCapacity 3 for a list of
        // 5 throws. The copy shares the element objects but has its own backing list.
        if (minCapacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> arr = new ArrayList<Object>(minCapacity);
        arr.addAll(list);
        return new LazyStringList(arr);
    }

    @Override
    public void addByteString(ByteSequence element) {
        ensureMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public boolean isMutable() {
        return super.isMutable();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public String get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteSequence) {
            ByteSequence bs = (ByteSequence) o;
            String decoded = bs.toUtf8String();
            // Only valid UTF-8 is cached. For example, a byte[] holding "abc" is replaced by
            // "abc", and the next get returns the String directly. Invalid bytes stay raw and are
            // decoded again on every call. Caching does not touch modCount, so open iterators stay
            // valid.
            if (bs.isValidUtf8()) {
                list.set(index, decoded);
            }
            return decoded;
        } else {
            final byte[] bytes = (byte[]) o;
            String decoded = Utf8Bytes.decode(bytes);
            if (Utf8Bytes.isValid(bytes)) {
                list.set(index, decoded);
            }
            return decoded;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public RawStringList asReadOnly() {
        // A mutable list is wrapped in a StringSetHolder, while a list that is not mutable is
        // returned as is.
        return isMutable() ? new StringSetHolder(this) : this;
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public List<?> getUnmodifiableView() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public String remove(int index) {
        ensureMutable();
        Object o = list.remove(index);
        modCount++;
        return asString(o);
    }

    @Override
    public boolean remove(Object o) {
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return super.retainAll(c);
    }

    @Override
    public String set(int index, String element) {
        // Replacing an element is not a structural change, so modCount is left unchanged here.
        ensureMutable();
        return asString(list.set(index, element));
    }
}
