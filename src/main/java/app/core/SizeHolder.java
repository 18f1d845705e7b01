/*
 * Holds one package-visible SizeCallback, initially null.
 */
package app.core;

public class SizeHolder {
    SizeCallback callback;
}
