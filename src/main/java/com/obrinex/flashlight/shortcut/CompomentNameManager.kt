/*
 * Declares an empty class with no parameters or members.
 */
package com.obrinex.flashlight.shortcut

class CompomentNameManager(

    )
