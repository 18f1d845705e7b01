/*
 * Runnable that, when run, hands the owner's dispatchSounds method to the owner's executor.
 */
package app.core;

final class ExecuteOnPoolTask implements Runnable {
    private final SoundManagerHost owner;

    ExecuteOnPoolTask(SoundManagerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.executor.execute(owner::dispatchSounds);
    }
}
