/*
 * Displays the permission overlay layout and hands each tap on its root LinearLayout to a
 * PermissionOverClickListener built with this activity.
 */
package com.evsavia.flashlight.activity.flashalerts

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.flashlight.R

class PermissionOverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_over)

        findViewById<LinearLayout>(R.id.root).setOnClickListener(PermissionOverClickListener(this))
    }
}
