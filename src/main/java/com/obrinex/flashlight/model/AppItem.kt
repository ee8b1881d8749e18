/*
 * A selectable app entry: toggleSelect flips its flag, then adds or removes its package name in
 * the saved app list and stores that list back through Hawk under SAVE_LIST_APP.
 */
package com.obrinex.flashlight.model

import android.graphics.drawable.Drawable
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.orhanobut.hawk.Hawk

data class AppItem(val appName: String, val packageName: String, val icon: Drawable?, var select: Boolean) {

    fun toggleSelect() {
        select = !select
        val strBuldert = AlertStateHelper.getSaveListApp()
        // each saved entry is the package name followed by "--"
        val entryIndex = indexOfEntry(strBuldert)
        if (entryIndex >= 0) {
            strBuldert.delete(entryIndex, entryIndex + packageName.length + 2)
        } else {
            strBuldert.append(packageName + "--")
        }
        Hawk.put("SAVE_LIST_APP", strBuldert)
    }

    private fun indexOfEntry(list: CharSequence): Int {
        // The leading "--" lets the first entry match too; e.g. "a--b--" with package b matches at
        // 3, where b starts.
        return ("--" + list).indexOf("--" + packageName + "--")
    }

}
