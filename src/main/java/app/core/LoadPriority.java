/*
 * The constants are declared as IMMEDIATE, HIGH, NORMAL, LOW, so comparing them uses that ordinal
 * order.
 */
package app.core;

/**
 * Priority of a load.
 */
public enum LoadPriority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
