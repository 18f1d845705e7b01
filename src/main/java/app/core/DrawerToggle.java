/*
 * Extends the AppCompat drawer toggle and keeps the drawer, its arrow drawable, the description
 * resources and a toolbar wrapper in public fields for the host. setPosition moves the arrow
 * between the menu and back icons. The delegate sets the toolbar's navigation icon together with
 * its description.
 */
package app.core;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** The drawer toggle, with the state the host reads to sync its icon. */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    public final int openDescRes;
    public final int closeDescRes;
    public final boolean indicatorEnabled;
    public boolean warnedHomeAsUp;
    public final ToolbarDelegate delegate;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
        this.drawerLayout = drawerLayout;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
        arrowDrawable = getDrawerArrowDrawable();
        // Read once at construction, so later changes to the indicator setting do not show in this
        // field.
        indicatorEnabled = isDrawerIndicatorEnabled();
        delegate = new ToolbarDelegate(toolbar);
    }

    /** 0 shows the menu icon, 1 the back arrow. */
    public void setPosition(float position) {
        // The mirror flips only at the two ends. Mid-slide the arrow keeps the direction set by
        // the end it last reached, and only the progress moves it.
        if (position == 1f) arrowDrawable.setVerticalMirror(true);
        else if (position == 0f) arrowDrawable.setVerticalMirror(false);
        arrowDrawable.setProgress(position);
    }

    public static final class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /**
         * Always reports visible, whatever the toolbar's state.
         */
        public boolean isNavigationVisible() {
            return true;
        }

        public void setUpIndicator(Drawable drawable, int contentDescRes) {
            // The icon and content description are set together, so the navigation button always
            // carries a label for accessibility.
            toolbar.setNavigationIcon(drawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
