/*
 * Holds one package-visible ProvidedService field, initially null.
 */
package app.core;

public final class ServiceModule {
    ProvidedService service;
}
