// Stand-in for Firebase Remote Config's fetch step (the SDK is not served here): hands the
// fetched values on to activation.
package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class FetchTaskFactory {
    public static SuccessContinuation<Map<String, String>, Map<String, String>> create() {
        return Tasks::forResult;
    }
}
