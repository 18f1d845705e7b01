/*
 * Holds one global tint setting, which DrawableUtils reads when it prepares icons.
 */
package app.core;

public final class FeatureFlags {
    /** Non-zero on dark themes, where icons are tinted white. */
    public static int tintMode;
}
