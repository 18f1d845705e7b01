/*
 * Holds the two map schemas, both created once when the class initializes. The full schema is
 * loaded by reflection.
 */
package app.core;

final class MapSchemaLoader {
    private static final MapSchema sFullSchema = loadFullSchema();
    private static final MapSchema sLiteSchema = new LiteMapSchema();

    static MapSchema getFullSchema() {
        return sFullSchema;
    }

    private static MapSchema loadFullSchema() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // A missing class or a failed construction makes getFullSchema return null from then
            // on.
            return null;
        }
    }

    static MapSchema getLiteSchema() {
        return sLiteSchema;
    }
}
