/*
 * Lets a link be handed the link that follows it.
 */
package app.core;

public interface ChainLink {
    void setNext(ChainLink next);
}
