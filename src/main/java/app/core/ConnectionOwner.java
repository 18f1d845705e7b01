/*
 * Client guards its connection with its own lock, so isConnected and bind see each other's writes
 * across threads. pending is a plain field that clearPending sets without that lock. Debug log
 * messages go out through Channel.
 */
package app.core;

import android.util.Log;

/**
 * Owns a service client's connection. ServiceConnectRunnable clears the client's pending task and
 * binds the connection; ClearTaskRunnable clears it and has the client finish it.
 */
final class ConnectionOwner {
    final Client client;

    ConnectionOwner(Client client) {
        this.client = client;
    }

    static void clearPending(ConnectionOwner owner) {
        // Drops the reference only; the task is neither run nor cancelled.
        owner.client.pending = null;
    }

    /** A client holding the task pending until its connection is settled. */
    abstract static class Client {
        Runnable pending;
        private final Debug debug = new Debug();
        private Connection connection;

        abstract void finishPending();

        synchronized boolean isConnected() {
            // False until bind stores a non-null connection; binding null makes it false again.
            return connection != null;
        }

        synchronized void bind(Connection connection) {
            this.connection = connection;
        }

        Debug getDebug() {
            return debug;
        }
    }

    static final class Debug {
        final Channel log = new Channel();
    }

    static final class Channel {
        void info(String message) {
            // Every message goes to the Android log at info level under the tag ServiceClient.
            Log.i("ServiceClient", message);
        }
    }
}
