/*
 * Reports one of three outcomes, success, failure or cancellation, without any data.
 */
package app.core;

public interface ResultCallback {
    void onSuccess();
    void onFailure();
    void onCancel();
}
