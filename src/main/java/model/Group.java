/*
 * A holder that cannot be instantiated; its only member is the empty nested Item type.
 */
package model;

/** A group of items. */
public final class Group {

    private Group() {
    }

    /** An item of a group. */
    public static final class Item {
    }
}
