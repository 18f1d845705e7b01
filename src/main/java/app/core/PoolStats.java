/*
 * Holds five pool activity counters and a lock object; summary() renders the counters as
 * tab-indented labelled lines, each starting on a new line.
 */
package app.core;

final class PoolStats {
    int entriesAdded, entriesMissed, poolMissing, poolsCreated, poolsRemoved;
    final PoolLock lock = new PoolLock();

    public final String summary() {
        return "\n\tPool does not exist: " + this.poolMissing + "\n\tNew pools created: " + this.poolsCreated + "\n\tPools removed: " + this.poolsRemoved + "\n\tEntries added: " + this.entriesAdded + "\n\tNo entries retrieved: " + this.entriesMissed + '\n';
    }
}
