/*
 * Immutable holder of a single AdWrapper reference, fixed at construction.
 */
package app.core;

final class AdHolder {
    final AdWrapper wrapper;

    AdHolder(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
