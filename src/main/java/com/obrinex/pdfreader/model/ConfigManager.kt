/*
 * Singleton holding a shared, mutable list of ConfigObserver instances.
 */
package com.obrinex.pdfreader.model

object ConfigManager {
    val observers = ArrayList<ConfigObserver>()

}
