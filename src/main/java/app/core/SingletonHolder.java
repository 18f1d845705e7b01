package app.core;

/**
 * Class singleton Instance holder.
 */
final class SingletonHolder {
    // Singleton Instance
    //===================
    static final Singleton instance = new Singleton();
}
