/*
 * Holds the protobuf extension schemas. The lite one is always built, and the full one is loaded
 * by reflection when the class initializes.
 */
package app.core;

final class ProtobufExtensionHolder {
    private static final ExtensionSchema<?> liteExtensions = new ExtensionSchemaLite();
    /**
     * Resolved once, when the class initializes. A null here is permanent for the life of the
     * class.
     */
    private static final ExtensionSchema<?> fullExtensions = loadFullExtensions();

    static ExtensionSchema<?> getLiteExtensions() {
        return liteExtensions;
    }

    // Yields null when the full protobuf runtime is not on the classpath.
    private static ExtensionSchema<?> loadFullExtensions() {
        try {
            // Reflection keeps the full runtime optional at compile time. Any failure to find or
            // build it is caught below.
            return (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor()
                    .newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    static ExtensionSchema<?> getFullExtensions() {
        if (fullExtensions == null) {
            // Callers that need the full runtime fail here with a clear message instead of on a
            // null later.
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return fullExtensions;
    }
}
