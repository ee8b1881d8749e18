/*
 * Read-only list over an enum's constants array, where each constant's ordinal is used as its
 * index, so lookups take constant time instead of scanning.
 */
package app.enums

import java.io.Serializable

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

@SinceKotlin("1.8")
class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    /**
     * Serializes as a proxy holding the array rather than as this list.
     */
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

    override val size: Int
        get() = entries.size

    override operator fun contains(element: T): Boolean {
        // Look up by ordinal instead of scanning the array
        val ordinal = element.ordinal
        // The identity check rejects a constant whose ordinal is in range but which is not the one
        // stored at that slot.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Treats each constant as listed once, at its ordinal, so the last index equals the first.
        return indexOf(element)
    }
}
