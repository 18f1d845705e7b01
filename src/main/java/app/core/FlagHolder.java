/*
 * Holds one package-visible static boolean, false until package code sets it.
 */
package app.core;

public final class FlagHolder {
  static boolean flag;
}
