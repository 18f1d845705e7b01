/*
 * Mutable pair of an ad object and its AdCallback listener.
 */
package app.core;

final class AdWrapper {
    Object ad;
    AdCallback listener;
}
