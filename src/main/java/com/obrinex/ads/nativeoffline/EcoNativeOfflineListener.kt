/*
 * Declares an open class with no members, which other code may subclass.
 */
package com.obrinex.ads.nativeoffline

open class EcoNativeOfflineListener
