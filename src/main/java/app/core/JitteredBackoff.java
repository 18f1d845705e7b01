/*
 * Wraps another backoff policy and scales each of its delays by a random factor bounded by the
 * jitter fraction.
 */
package app.core;

import java.util.Random;

final class JitteredBackoff implements BackoffPolicy {
   final BackoffPolicy backoff;
   final double jitterPercent;
   final Random random;

   public JitteredBackoff(BackoffPolicy backoff, double jitterPercent) {
      this(backoff, jitterPercent, new Random());
   }

   private JitteredBackoff(BackoffPolicy backoff, double jitterPercent, Random random) {
      // jitterPercent is a fraction in [0, 1] and is checked before the null backoff; a value of 0
      // gives a factor of exactly 1, leaving the wrapped delay unchanged.
      if (jitterPercent >= 0.0D && jitterPercent <= 1.0D) {
         if (backoff != null) {
            this.backoff = backoff;
            this.jitterPercent = jitterPercent;
            this.random = random;
         } else {
            throw new NullPointerException("backoff must not be null");
         }
      } else {
         throw new IllegalArgumentException("jitterPercent must be between 0.0 and 1.0");
      }
   }

   @Override
   public final long nextDelay(int attempt) {
      double jitter = this.jitterPercent;
      // random factor in [1 - jitter, 1 + jitter)
      double factor = 1.0D - jitter;
      factor += (jitter + 1.0D - factor) * this.random.nextDouble();
      // Example: jitter 0.2 gives a factor of 0.8 + 0.4 * r, so r = 0.25 turns a wrapped delay of
      // 1000 into 900.
      double delay = this.backoff.nextDelay(attempt);
      // The cast truncates toward zero.
      return (long)(delay * factor);
   }
}
