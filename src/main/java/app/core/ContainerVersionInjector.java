/*
 * Singleton task that writes a fixed container_version into the "sdk_env" object of a JSON
 * document; if "sdk_env" is absent, the JSONException is swallowed and the document is left
 * unchanged.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

final class ContainerVersionInjector implements Task {
    static final Task INSTANCE = new ContainerVersionInjector();

    private ContainerVersionInjector() {}

    @Override
    public final void applyTo(final Object object) {
        // The argument must be a JSONObject, or the cast throws ClassCastException.
        final JSONObject json = (JSONObject) object;
        try {
            json.getJSONObject("sdk_env").put("container_version", 12451009);
        }
        catch (JSONException ignored) {}
    }
}
