/*
 * Normalises a range at construction so that last is an element the step actually reaches, then
 * tests emptiness against it.
 */
package app.core;

/**
 * Ints from first to last by step. last is the last value the step reaches, so 1..10 by 4 ends
 * at 9.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int end, int step) {
        this.first = start;
        this.last = lastElement(start, end, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // With 0..10 by 3, mod(10,3) is 1 and mod(0,3) is 0, so last becomes 10 - 1 = 9.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    /**
     * Returns a true modulus in [0, b): mod(-3, 4) is 1, where -3 % 4 is -3.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }
}
