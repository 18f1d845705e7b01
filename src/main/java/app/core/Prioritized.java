/*
 * A Comparable that also reports an integer priority.
 */
package app.core;

public interface Prioritized<T> extends Comparable<T> {
    int getPriority();
}
