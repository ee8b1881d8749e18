/*
 * Implemented by objects that want a callback through onConfigChanged.
 */
package com.obrinex.pdfreader.model

interface ConfigObserver {

    fun onConfigChanged()
}
