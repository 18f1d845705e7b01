/*
 * Open base class for options, with no members.
 */
package app.core;

public class Options {
}
