/*
 * Lists the seventeen protobuf field types, from scalars to string, bytes, message and enum.
 */
package app.core;

/** Protobuf field types. */
enum ProtoFieldType {
    DOUBLE,
    FLOAT,
    INT64,
    UINT64,
    INT32,
    FIXED64,
    FIXED32,
    BOOL,
    STRING,
    MESSAGE,
    BYTES,
    UINT32,
    ENUM,
    SFIXED32,
    SFIXED64,
    SINT32,
    SINT64
}
