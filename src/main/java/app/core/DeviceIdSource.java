/*
 * Single-method contract; the id comes back as a raw byte array, not a string.
 */
package app.core;

/**
 * Gives the bytes that identify this installation.
 */
interface DeviceIdSource {
    byte[] getId();
}
