/*
 * Abstract field-numbered reader and writer. Subclasses implement the typed reads and writes, and
 * createSubParcel makes nested serializers that share the same three caches. The caches map string
 * keys to a read Method, a write Method or a Class.
 */
package app.core;

import android.os.Parcelable;

import java.lang.reflect.Method;

/**
 * Reads and writes values in numbered fields. The caches are shared with sub-serializers.
 */
public abstract class ParcelSerializer {
    /**
     * The maps are held by reference, so an entry added through one serializer is seen by every
     * serializer that shares it.
     */
    protected final CompactMap<String, Method> readCache;
    protected final CompactMap<String, Method> writeCache;
    protected final CompactMap<String, Class> classCache;

    public ParcelSerializer(CompactMap<String, Method> readCache,
            CompactMap<String, Method> writeCache, CompactMap<String, Class> classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    protected abstract ParcelSerializer createSubParcel();

    protected abstract CharSequence readCharSequence();

    protected abstract void writeCharSequence(CharSequence charSequence);

    public abstract void closeFieldHeader();

    public abstract int readInt();

    public abstract String readString();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract <T extends Parcelable> T readParcelable();

    /**
     * Moves to the given field; false when the field is not there.
     */
    public abstract boolean skipToField(int fieldId);

    public abstract void writeInt(int value);

    public abstract void writeString(String value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeBoolean(boolean value);

    /**
     * Written before a field's value, so a reader can find that value with skipToField using the
     * same id.
     */
    public abstract void writeFieldHeader(int fieldId);

    public abstract void writeParcelable(Parcelable value);
}
