/*
 * Declares no members, so implementing it requires no callback methods.
 */
package com.iap.listener

interface EcoLoadPurchasesListener {
}
