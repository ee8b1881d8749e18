// UNINITIALIZED_VALUE and InitializedLazyImpl are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import java.io.Serializable

/**
 * Computes the value on the first read of value, runs the initializer at most once, and caches the
 * result so later reads skip the lock.
 */
class LazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    private val lock = this
    override fun toString(): String {
        return if (_value === UNINITIALIZED_VALUE)
            "Lazy value not initialized yet."
        else
            value.toString()
    }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override val value: T
        get() {
            if (_value !== UNINITIALIZED_VALUE)
                return _value as T

            return synchronized(lock) {
                // This check is repeated under the lock because another thread may have stored a
                // value between the unlocked check and entering synchronized.
                if (_value !== UNINITIALIZED_VALUE)
                    _value as T
                else {
                    val initializerSafe = initializer!!
                    val typedValue = initializerSafe()
                    _value = typedValue
                    // Clearing the initializer after the value is stored releases whatever the
                    // lambda captured.
                    initializer = null
                    typedValue
                }
            }
        }

    /**
     * Serialization writes an InitializedLazyImpl that holds the computed value, so reading value
     * here first runs the initializer if it has not yet run.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
