// Stand-in for Firebase Remote Config's activation (the SDK is not served here): the fetched
// values become active; the result tells whether they changed.
package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class ActivateContinuation implements SuccessContinuation<Map<String, String>, Boolean> {
    private final RemoteConfig config;

    public ActivateContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Map<String, String> fetched) {
        if (fetched.equals(config.active)) return Tasks.forResult(false);
        config.active = new HashMap<>(fetched);
        return Tasks.forResult(true);
    }
}
