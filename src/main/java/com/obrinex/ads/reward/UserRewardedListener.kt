/*
 * Base reward callback whose onUserRewarded does nothing unless it is overridden.
 */
package com.obrinex.ads.reward

open class UserRewardedListener {
    open fun onUserRewarded(rewardItem: EcoRewardItem) {

    }
}
