/*
 * Built in two steps: the Builder fixes the provider, and setDuration finishes the build,
 * returning a new immutable SoundResult rather than the builder.
 */
package app.core;

/** A loaded sound handed to a SoundPlayer: where to get it and its duration in ms (-1 if unknown). */
public final class SoundResult {
    public final SoundSupplier.Provider provider;
    public final long duration;

    private SoundResult(SoundSupplier.Provider provider, long duration) {
        this.provider = provider;
        this.duration = duration;
    }

    public static final class Builder {
        private final SoundSupplier.Provider provider;

        public Builder(SoundSupplier.Provider provider) {
            this.provider = provider;
        }

        /**
         * Each call yields a fresh result, so one builder can make several with different
         * durations.
         */
        public SoundResult setDuration(long duration) {
            return new SoundResult(provider, duration);
        }
    }
}
