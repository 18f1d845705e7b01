package app.core;

/** A remote input of a notification action. */
public final class ActionInput {
}
