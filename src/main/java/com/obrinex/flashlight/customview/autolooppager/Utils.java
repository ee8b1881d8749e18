/*
 * Declares an empty class with no fields or methods.
 */
package com.obrinex.flashlight.customview.autolooppager;

public class Utils {
}
