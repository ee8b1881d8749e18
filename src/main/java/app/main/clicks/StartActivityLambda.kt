/*
 * Holds an activity as a context plus an intent, so the launch can run later as a no-argument
 * callback.
 */
package app.main.clicks

import android.content.Context
import android.content.Intent
import com.obrinex.flashlight.base.BaseActivity

class StartActivityLambda(activity: BaseActivity<*>, private val intent: Intent) : () -> Unit {
    private val context: Context = activity

    override fun invoke() {
        context.startActivity(intent)
    }
}
