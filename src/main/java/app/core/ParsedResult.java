/*
 * Immutable split of one result string into a value part and an error part.
 */
package app.core;

/**
 * Splits "value,error" at the first comma; without a comma the whole string is the value.
 */
final class ParsedResult {
    final String value;
    final String error;

    ParsedResult(String result) {
        // For example, "a,b,c" gives value "a" and error "b,c", "x," gives an empty error string,
        // and null leaves both parts null.
        int comma = result == null ? -1 : result.indexOf(',');
        value = comma < 0 ? result : result.substring(0, comma);
        error = comma < 0 ? null : result.substring(comma + 1);
    }
}
