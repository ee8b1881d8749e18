package koin.bootstrap

import org.koin.core.Koin

/**
 * Deferred step: nothing runs until invoke, and each invoke repeats the call.
 */
class CloseKoinAction(private val koin: Koin) : () -> Unit {
    override fun invoke() {
        koin.b.a()
    }
}
