/*
 * Index-based access to a sequence of bytes, together with its size.
 */
package app.core;

interface SampleReader {
    byte sampleAt(int i);

    int size();
}
