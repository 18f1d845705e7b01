/*
 * Static helpers that fold the unknown fields and extensions of one message into another message.
 */
package app.core;

/** Merges the parts of one message into another. */
final class Merger {

    private Merger() {
    }

    static <T, B> void mergeUnknownFields(MessageInfo<T, B> info, Object message, Object other) {
        // The set returned by info.merge replaces the message's unknown fields, while the other
        // message's fields are only read.
        info.setUnknownFields(message, info.merge(info.getUnknownFields(message), info.getUnknownFields(other)));
    }

    static void mergeExtensions(ExtensionSchema<?> schema, Object message, Object other) {
        ExtensionSet<?> otherExtensions = schema.getExtensions(other);
        // Returns early when other has no extensions, so the message's extension set is neither
        // prepared nor touched for nothing.
        if (otherExtensions.fields.all().isEmpty()) {
            return;
        }
        // The message is prepared before its set is fetched, because the merge writes into the
        // fetched set directly.
        schema.prepareExtensions(message);
        schema.getExtensions(message).mergeFrom(otherExtensions);
    }
}
