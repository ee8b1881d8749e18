package com.iap.extension

import com.iap.IAPEco

// A response code of 0 means the billing connection reported success
fun IAPEco.isBillingReady() = connection().lastResult().responseCode == 0
