package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The futures a SubmitterTask waits for.
 */
public final class ResultQueue<E> extends ConcurrentLinkedQueue<E> {
}
