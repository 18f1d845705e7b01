package app.core;

/** Schema of a map field; {@link MapSchemaLoader} picks the lite or the full one. */
interface MapSchema {
}
