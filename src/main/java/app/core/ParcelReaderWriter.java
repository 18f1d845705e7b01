/*
 * Reads and writes a serializer's fields on an Android Parcel as frames, each starting with an int
 * size and an int field id. writeFieldHeader opens a frame and closeFieldHeader back-fills its
 * size; skipToField reads those headers to hop between frames within start and end.
 * Sub-serializers share the parcel and the method caches.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Parcel implementation of {@link ParcelSerializer}.
 */
public final class ParcelReaderWriter extends ParcelSerializer {

  private final Parcel parcel;
  private final int start;
  private final int end;
  private final String prefix;
  private final SparseIntArray offsets = new SparseIntArray();

  private int openField = -1;
  private int position = 0;
  private int currentField = -1;

  /**
   * Covers the parcel from its current data position to its data size.
   */
  public ParcelReaderWriter(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
        new CompactMap<String, Method>(), new CompactMap<String, Method>(),
        new CompactMap<String, Class>());
  }

  private ParcelReaderWriter(Parcel parcel, int start, int end, String prefix,
      CompactMap<String, Method> readMethods, CompactMap<String, Method> writeMethods,
      CompactMap<String, Class> classes) {
    super(readMethods, writeMethods, classes);
    this.parcel = parcel;
    this.start = start;
    this.end = end;
    this.position = start;
    this.prefix = prefix;
  }

  @Override
  protected final ParcelSerializer createSubParcel() {
    return new ParcelReaderWriter(parcel, parcel.dataPosition(),
        position == start ? end : position, prefix + "  ", readCache, writeCache, classCache);
  }

  @Override
  protected final CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  protected final void writeCharSequence(CharSequence charSequence) {
    TextUtils.writeToParcel(charSequence, parcel, 0);
  }

  @Override
  public final void closeFieldHeader() {
    if (openField >= 0) {
      int start = offsets.get(openField);
      int end = parcel.dataPosition();
      parcel.setDataPosition(start);
      // The size counts the 8 header bytes: a header at offset 100 followed by 12 data bytes
      // writes 20 there.
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
    }
  }

  @Override
  public final int readInt() {
    return parcel.readInt();
  }

  @Override
  public final String readString() {
    return parcel.readString();
  }

  @Override
  public final boolean readBoolean() {
    // Any non-zero int reads as true, matching the 1 or 0 written by writeBoolean.
    return parcel.readInt() != 0;
  }

  @Override
  public final byte[] readByteArray() {
    int length = parcel.readInt();
    // A negative length is the -1 that writeByteArray writes for null.
    if (length < 0) {
      return null;
    }
    byte[] bytes = new byte[length];
    parcel.readByteArray(bytes);
    return bytes;
  }

  @Override
  public final <T extends Parcelable> T readParcelable() {
    return parcel.readParcelable(getClass().getClassLoader());
  }

  @Override
  public final boolean skipToField(int fieldId) {
    while (position < end) {
      // Field ids are compared as decimal strings, and the search stops once the current id sorts
      // after the requested one.
      if (currentField == fieldId) {
        return true;
      } else if (String.valueOf(currentField)
          .compareTo(String.valueOf(fieldId)) > 0) {
        return false;
      }
      // Reads the next frame's header, leaving the parcel at that frame's data, and moves position
      // past the whole frame; a size of 20 advances it by 20.
      parcel.setDataPosition(position);
      int fieldHeader = parcel.readInt();
      int field = parcel.readInt();
      int length = fieldHeader - 8;
      currentField = field;
      position += (length + 8);
    }
    return currentField == fieldId;
  }

  @Override
  public final void writeInt(int value) {
    parcel.writeInt(value);
  }

  @Override
  public final void writeString(String value) {
    parcel.writeString(value);
  }

  @Override
  public final void writeByteArray(byte[] value) {
    if (value != null) {
      parcel.writeInt(value.length);
      parcel.writeByteArray(value);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  public final void writeBoolean(boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  @Override
  public final void writeFieldHeader(int fieldId) {
    closeFieldHeader();
    openField = fieldId;
    offsets.put(fieldId, parcel.dataPosition());
    writeInt(0);
    writeInt(fieldId);
  }

  @Override
  public final void writeParcelable(Parcelable value) {
    parcel.writeParcelable(value, 0);
  }
}
