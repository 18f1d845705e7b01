/*
 * Interface for card behavior where every per-card call takes the CardHost it acts on, so one
 * implementation can serve many hosts. It covers minimum size, background color, corner radius,
 * elevation and padding; initStatic alone takes no host.
 */
package app.core;

import android.content.res.ColorStateList;

interface CardDelegate {
    float getMinWidth(CardHost cardHost);

    float getMinHeight(CardHost cardHost);

    ColorStateList getBackgroundColor(CardHost cardHost);

    void setBackgroundColor(CardHost cardHost, ColorStateList colorStateList);

    float getRadius(CardHost cardHost);

    void setRadius(CardHost cardHost, float radius);

    void initStatic();

    void initialize(CardHost cardHost);

    float getElevation(CardHost cardHost);

    void setElevation(CardHost cardHost, float elevation);

    float getMaxElevation(CardHost cardHost);

    void setMaxElevation(CardHost cardHost, float maxElevation);

    void updateCornerPadding(CardHost cardHost);

    void refreshPadding(CardHost cardHost);
}
