/*
 * Declares a subclass of BaseDelegate that adds no members of its own.
 */
package app.core;

public class EmptyDelegateBase extends BaseDelegate {}
