package app.core;

/**
 * The card a CardDelegate acts on.
 */
interface CardHost {
}
