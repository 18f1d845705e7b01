package app.core;

/**
 * An empty subclass that inherits all behaviour from AdFormatHolderBase.
 */
public final class AdFormatHolder extends AdFormatHolderBase {
}
