/*
 * Wraps one nullable value of any type as a public Java field.
 */
package app.holder

import kotlin.jvm.JvmField

class Holder(@JvmField val value: Any?)
