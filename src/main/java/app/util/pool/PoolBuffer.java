/*
 * A fixed array of 256 object slots, with a count that starts at zero.
 */
package app.util.pool;

public final class PoolBuffer<T> {
    public final Object[] elements;
    public int count;

    public PoolBuffer() {
        Object[] objects;
        objects = new Object[256];
        this.elements = objects;
    }
}
