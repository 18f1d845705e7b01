/*
 * Tests small framework pieces in isolation: factories that wrap providers with an executor, a
 * background task run on the caller's thread or on an executor, priority ordering of queued
 * futures, and a submitter that holds a result until its input futures finish. Two nested helpers
 * supply controllable work. DoublingTask can be held on a latch, so a test can inspect or cancel
 * it mid-run. PriorityJob carries an explicit priority. Async tests shut the executor down and
 * await termination before reading the listener, so they never race the worker thread.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FactoryPiecesTest {

    /** Doubles its input; waits for the gate first when one is given, then honours a cancel. */
    static final class DoublingTask extends BackgroundTask<Integer> {
        /**
         * Null means no wait. When set, doInBackground blocks on it, so a test can see the BUSY
         * state or cancel before any result is written.
         */
        private final CountDownLatch gate;

        DoublingTask(ExecutorService executor, boolean async, TaskListener listener, CountDownLatch gate) {
            super(new TaskConfig(executor, async, listener));
            this.gate = gate;
        }

        /**
         * The value reaches the listener: the sync test expects listener.priority to be 3.
         */
        @Override
        protected int getPriority() {
            return 3;
        }

        @Override
        protected void doInBackground(Integer value, TaskListener listener) throws TaskException {
            if (gate != null) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // An interrupt while waiting is wrapped so it leaves through the declared
                    // TaskException type.
                    throw new TaskException(e);
                }
            }
            // This check comes after the gate. A cancel set while the task was blocked still stops
            // it before the result is written, and the cancel test relies on that order.
            checkCancelled();
            listener.result = value * 2;
        }

        /**
         * The estimate is derived from the input. For 5 it is 5 × 10 = 50, which the async test
         * reads while the task is still held on the gate.
         */
        @Override
        protected long measure(Integer value) {
            return value * 10L;
        }
    }

    /** A runnable that carries its own priority, so DelegatingFutureTask uses it as delegate. */
    static final class PriorityJob extends PriorityTask implements Runnable {
        private final int priority;

        PriorityJob(int priority) {
            this.priority = priority;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void run() {
        }
    }

    @Test
    public void factoryBuildsItsObjectFromTheProvidersGiven() {
        TaskListener listener = new TaskListener();
        Executor executor = Runnable::run;
        // Both providers return fixed objects, so the built object can be checked by identity.
        ExecutorFactory factory = ExecutorFactory.create(() -> listener, () -> executor);

        // The factory's result is cast to Provider to reach both its get() and its executor field.
        Provider<?> provider = (Provider<?>) factory.get();

        assertSame(listener, provider.get());
        assertSame(executor, provider.executor);
    }

    @Test
    public void nullFromProvidesMethodThrowsWithMessage() {
        try {
            new ProvidesProvider(new ServiceModule()).get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }

    @Test
    public void setFactoryGivesOneEntryPairedWithTheExecutor() {
        SetElement element = new SetElement() { };
        Executor executor = Runnable::run;

        // One set element gives a one-entry set whose entry pairs that element with the executor.
        Set<?> set = (Set<?>) ProvidedSetFactory.create(new SetModule(), () -> element, () -> executor).get();

        assertEquals(1, set.size());
        Provider<?> entry = (Provider<?>) set.iterator().next();
        assertSame(element, entry.get());
        assertSame(executor, entry.executor);
    }

    @Test
    public void backgroundTaskRunsSyncAndCompletes() throws Exception {
        TaskListener listener = new TaskListener();

        // With async false and no executor, the task runs on this thread, so the listener is
        // complete when execute returns: 21 doubled is 42.
        new DoublingTask(null, false, listener, null).execute(21);

        assertEquals(42, listener.result);
        assertEquals(TaskListener.TaskStatus.READY, listener.status);
        assertEquals(TaskListener.TaskReason.COMPLETED, listener.reason);
        assertEquals(3, listener.priority);
    }

    @Test
    public void backgroundTaskRunsAsyncOnTheExecutor() throws Exception {
        TaskListener listener = new TaskListener();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch gate = new CountDownLatch(1);

        new DoublingTask(executor, true, listener, gate).execute(5);
        // The gate still holds the worker, so the status is BUSY and the estimate 5 × 10 = 50 is
        // already recorded.
        assertEquals(TaskListener.TaskStatus.BUSY, listener.status);
        assertEquals(50L, listener.estimated);
        gate.countDown();
        // shutdown followed by awaitTermination waits for the task to end, so the reads below see
        // its final writes. The result is 5 doubled, which is 10.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(10, listener.result);
        assertEquals(TaskListener.TaskReason.COMPLETED, listener.reason);
    }

    @Test
    public void cancelledTaskStopsWithReasonCancelled() throws Exception {
        TaskListener listener = new TaskListener();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch gate = new CountDownLatch(1);

        new DoublingTask(executor, true, listener, gate).execute(5);
        // The cancel is set while the task is blocked. Opening the gate then lets checkCancelled
        // see it.
        listener.cancelled = true;
        gate.countDown();
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        // No result was written, the status is back to READY, and the stored error carries the
        // CANCELLED code.
        assertNull(listener.result);
        assertEquals(TaskListener.TaskStatus.READY, listener.status);
        assertEquals(TaskListener.TaskReason.CANCELLED, listener.reason);
        assertEquals(TaskException.Code.CANCELLED, ((TaskException) listener.error).code);
    }

    @Test
    public void delegatingFutureTasksOrderByPriority() {
        PriorityBlockingQueue<DelegatingFutureTask<Void>> queue = new PriorityBlockingQueue<>();
        queue.add(new DelegatingFutureTask<>(new PriorityJob(1), null));
        // A plain lambda has no priority of its own, and the assertion below expects
        // PriorityTask.NORMAL for it.
        queue.add(new DelegatingFutureTask<>(() -> { }, null));
        queue.add(new DelegatingFutureTask<>(new PriorityJob(5), null));

        // The poll order comes from DelegatingFutureTask's comparison. The assertions require 5
        // first, then 1, then the plain runnable.
        assertEquals(5, queue.poll().getPriority());
        assertEquals(1, queue.poll().getPriority());
        assertEquals(PriorityTask.NORMAL, queue.poll().getPriority());
    }

    @Test
    public void taskSubmitterCompletesAfterItsFutures() throws Exception {
        // A cached pool gives each task its own thread, so the task blocked on the gate does not
        // stall the others.
        ExecutorService pool = Executors.newCachedThreadPool();
        CountDownLatch gate = new CountDownLatch(1);
        // The input queue is empty, so tasks from this submitter have nothing to wait for.
        TaskSubmitter<Integer> direct = new TaskSubmitter<>(true, new ResultQueue<>(), (byte) 0);
        ListenableFuture<Integer> first = direct.submit(() -> 2, pool);
        ListenableFuture<Integer> second = direct.submit(() -> {
            gate.await();
            return 3;
        }, pool);
        // Both earlier futures become inputs of the summing submitter, which the test expects to
        // finish only after them.
        ResultQueue<ListenableFuture<? extends Integer>> inputs = new ResultQueue<>();
        inputs.add(first);
        inputs.add(second);

        ListenableFuture<Integer> sum = new TaskSubmitter<Integer>(true, inputs, (byte) 0)
                .submit(() -> first.get() + second.get(), pool);
        first.get(5, TimeUnit.SECONDS);
        // first has finished but second is still blocked on the gate, so sum must not be done yet.
        assertFalse(sum.isDone());
        gate.countDown();

        // Once the gate opens, second yields 3 and the sum is 2 + 3 = 5.
        assertEquals(5, (int) sum.get(5, TimeUnit.SECONDS));
        pool.shutdown();
    }
}
