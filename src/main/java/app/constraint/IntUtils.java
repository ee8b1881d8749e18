/*
 * Both methods throw NullPointerException through throw null when the first argument is 0;
 * otherwise isEqual compares the two values and decrement subtracts one.
 */
package app.constraint;

public final class IntUtils {
    public static boolean isEqual(int receiver, int other) {
        if (receiver == 0) {
            throw null;
        }
        return receiver == other;
    }

    public static int decrement(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
