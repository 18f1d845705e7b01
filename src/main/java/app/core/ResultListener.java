/*
 * onSuccess is final and only forwards, so subclasses handle a successful task result in onResult
 * alone.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task success listener that takes the result untyped. */
public abstract class ResultListener implements OnSuccessListener<Object> {
    public abstract void onResult(Object result);

    @Override
    public final void onSuccess(Object result) {
        onResult(result);
    }
}
