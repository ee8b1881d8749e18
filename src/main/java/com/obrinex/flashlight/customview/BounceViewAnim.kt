/*
 * Declares an empty marker interface with no members.
 */
package com.obrinex.flashlight.customview

interface BounceViewAnim
