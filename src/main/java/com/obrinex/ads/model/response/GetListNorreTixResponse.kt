package com.obrinex.ads.model.response

/**
 * The list-app-lite answer: a JSON array of apps.
 */
class GetListNorreTixResponse : ArrayList<NorreTix>()
