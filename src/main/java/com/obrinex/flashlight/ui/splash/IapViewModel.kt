/*
 * Shares UpdateIapEvent values through one MutableLiveData that callers both post to and observe.
 */
package com.obrinex.flashlight.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrinex.flashlight.ui.iap.UpdateIapEvent

class IapViewModel : ViewModel() {
    val iapEvents = MutableLiveData<UpdateIapEvent>()
}
