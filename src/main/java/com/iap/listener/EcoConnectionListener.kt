/*
 * Callbacks for a connection succeeding, failing or closing; none take arguments.
 */
package com.iap.listener

interface EcoConnectionListener {
    fun onConnectionSuccess()
    fun onConnectionFailed()
    fun onConnectionClosed()
}
