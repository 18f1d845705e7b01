// Stand-in for the Firebase app start-up (the SDK is not served here): keeps the application
// context that RemoteConfig.getInstance() works in.
package app.core;

import android.content.Context;

public final class AppInitializer {
    static Context context;

    public static void init(Context context) {
        AppInitializer.context = context.getApplicationContext();
    }
}
