/*
 * Package-private holder that ties a configuration to one RequestLoader, fixed at construction.
 */
package app.core;

final class LoaderConfig {
    final RequestLoader loader;

    LoaderConfig(RequestLoader loader) {
        this.loader = loader;
    }
}
