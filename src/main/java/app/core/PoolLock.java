package app.core;

/**
 * Lock object of a pool.
 */
final class PoolLock {}
