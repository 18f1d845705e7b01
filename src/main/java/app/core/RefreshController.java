/*
 * Holds one refresh delegate in a volatile field, so a delegate set on one thread is seen by
 * readers on others.
 */
package app.core;

final class RefreshController {
    interface Delegate {
        void refresh();
    }

    volatile Delegate delegate;
}
