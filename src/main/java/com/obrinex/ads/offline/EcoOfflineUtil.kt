package com.obrinex.ads.offline

/**
 * Declares no members, so instances carry no state.
 */
class EcoOfflineUtil {



}
