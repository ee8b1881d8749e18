/*
 * A singleton object whose body declares no properties or functions.
 */
package com.obrinex.flashlight.firebase.remote_config

object PaywallScriptPosition
