/*
 * Forwards each visibility change as an "onAdVisibilityChanged" event to the callback.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

final class VisibilityChangeListener implements AdVisibilityObserver {
    private final AdConfigSource callback;

    VisibilityChangeListener(AdConfigSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onVisibilityChanged(AdVisibilityInfo info) {
        Map map = new HashMap<>();
        // The flag is sent as the string "1" when visible and "0" otherwise, not as a boolean.
        map.put("isVisible", info.visible ? "1" : "0");
        callback.dispatchEvent("onAdVisibilityChanged", map);
    }
}
