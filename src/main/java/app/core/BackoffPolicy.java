/*
 * Maps an attempt number to the next delay.
 */
package app.core;

public interface BackoffPolicy {
    long nextDelay(int attempt);
}
