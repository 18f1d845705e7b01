/*
 * Consumer that passes one fixed int to each ChainListener it is applied to.
 */
package app.core;

import java.util.function.Consumer;

final class ValueDispatcher implements Consumer<ChainListener> {
    private final int value;

    ValueDispatcher(int value) {
        this.value = value;
    }

    @Override
    public void accept(ChainListener listener) {
        listener.onValue(value);
    }
}
