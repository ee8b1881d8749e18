/*
 * Invoking it asks the given Koin's instance registry to create all of its eager instances.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package koin.bootstrap

import org.koin.core.Koin

class CloseKoinAction(private val koin: Koin) : () -> Unit {
    override fun invoke() {
        koin.instanceRegistry.createAllEagerInstances()
    }
}
