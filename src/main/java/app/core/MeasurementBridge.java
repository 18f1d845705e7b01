/*
 * Holds the measurement service and defines Task, a Runnable for one service call that turns a
 * RemoteException into an onFailure call. Task is an inner class, so each task reaches the
 * enclosing service directly.
 */
package app.core;

import android.os.RemoteException;

/** Runs calls to the measurement service as tasks. */
public class MeasurementBridge {
    final MeasurementService service;

    public MeasurementBridge(MeasurementService service) {
        this.service = service;
    }

    /** A service call; a call that fails is reported through onFailure. */
    abstract class Task implements Runnable {
        abstract void execute() throws RemoteException;

        /**
         * Does nothing by default, so a failed call is dropped silently unless a subclass
         * overrides this.
         */
        protected void onFailure() {
        }

        @Override
        public void run() {
            try {
                execute();
            } catch (RemoteException e) {
                // Only RemoteException is caught; runtime exceptions from execute propagate out of
                // run.
                onFailure();
            }
        }
    }
}
