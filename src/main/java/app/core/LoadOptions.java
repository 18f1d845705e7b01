/*
 * Final class with no members, so it carries no settings of its own.
 */
package app.core;

public final class LoadOptions {
}
