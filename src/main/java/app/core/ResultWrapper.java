/*
 * Pairs a token with the RetryHandler kept alongside it.
 */
package app.core;

final class ResultWrapper {
    final String token;
    final RetryHandler retry;

    ResultWrapper(String token, RetryHandler retry) {
        this.token = token;
        this.retry = retry;
    }
}
