/*
 * Receives two ints for a size change or a size request.
 */
package app.core;

public interface SizeCallback {
   void onSizeChanged(int first, int second);

   void onSizeRequested(int first, int second);
}
