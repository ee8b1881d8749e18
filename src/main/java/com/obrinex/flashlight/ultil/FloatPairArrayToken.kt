/*
 * Gson type token that keeps Array<Pair<Float, Float>> intact for generic parsing.
 */
package com.obrinex.flashlight.ultil

import com.google.gson.reflect.TypeToken

class FloatPairArrayToken : TypeToken<Array<Pair<Float, Float>>>()
