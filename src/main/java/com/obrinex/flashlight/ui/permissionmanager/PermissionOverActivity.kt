/*
 * Shows a layout over the settings screen that ActivityPermissionManager opens, and closes itself
 * when the user taps the root LinearLayout; it keeps no other state.
 */
package com.obrinex.flashlight.ui.permissionmanager

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.flashlight.R

class PermissionOverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_over)
        val parent = findViewById<LinearLayout>(R.id.parent)
        parent.setOnClickListener { finish() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
