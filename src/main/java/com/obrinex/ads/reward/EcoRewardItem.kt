package com.obrinex.ads.reward

/**
 * What a watched rewarded ad grants: the reward type and amount the server set for it.
 */
data class EcoRewardItem(val type: String, val amount: Int)
