/*
 * Iterates over a fixed array by index, from zero up to its size, and does not support removal.
 */
package arrays

import java.util.NoSuchElementException

internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0

    override operator fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed next leaves index at the array's size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
    fun remove(){
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
