/*
 * Open listener class with no members, so subclasses add any behaviour.
 */
package com.obrinex.ads.slidebanner.listener

open class EcoSlideAdsListener
