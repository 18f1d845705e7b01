/*
 * computeFieldSize reads the number; the other methods describe the wire type and repetition.
 */
package app.core;

/** Describes an extension field. */
interface FieldDescriptor {

    int getNumber();

    ProtoFieldType getLiteType();

    boolean isRepeated();

    boolean isPacked();
}
