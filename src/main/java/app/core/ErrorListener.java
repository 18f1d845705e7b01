/*
 * Callback contract for I/O failures, which receives the IOException itself.
 */
package app.core;

import java.io.IOException;

public interface ErrorListener {
    void onError(IOException error);
}
