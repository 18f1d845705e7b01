/*
 * Exposes the wrapped AccessibilityNodeInfo as a public final field and adds no behavior of its
 * own.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform accessibility node.
 */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo node;

    public NodeInfoCompat(AccessibilityNodeInfo node) {
        this.node = node;
    }
}
