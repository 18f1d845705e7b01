/*
 * Declares no members; instances carry no state.
 */
package app.core;

public class ResponseMetadata {
}
