/*
 * Declares an empty event class whose instances carry no data at all.
 */
package com.obrinex.flashlight.ui.iap

class UpdateIapEvent
