package app.tasks5

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity

/**
 * Kind 1 writes the New Year paywall's countdown text and starts its fade. (Kind 0, a call on
 * media3's package-private DefaultDrmSession internals, and the default, which starts a job of
 * Firestore's LocalStore, are left out: neither compiles here, as Firestore is only a small
 * stand-in, and nothing posts them.)
 */
class ActivityRunnable(private val t: Any, private val v: Int): Runnable {
    override fun run() {
        // v selects which task this runnable performs
        when(v){
            1 ->{
                val activity = (t as PaywallNewYearActivity)
                val builder = StringBuilder()
                // Builds "0A : BB", padding the second value to two digits. For example, [5, 7]
                // gives "05 : 07" and [5, 12] gives "05 : 12".
                builder.append("0").append(activity.countdownValues[0])
                    .append(" : ")
                if (activity.countdownValues[1] > 9) {
                    builder.append(activity.countdownValues[1])
                } else {
                    builder.append("0").append(activity.countdownValues[1])
                }
                activity.mBinding.description.text = builder.toString()
                val anim = ObjectAnimator.ofInt(
                    activity.mBinding.description, "textColor",
                    Color.parseColor("#FFF878"), Color.TRANSPARENT
                )
                anim.duration = 1000
                // ArgbEvaluator blends each colour channel separately. Plain int interpolation
                // would pass through unrelated colours.
                anim.setEvaluator(ArgbEvaluator())
                anim.repeatCount = 2
                // The last assignment wins, so the fade repeats without end, 1000 ms per cycle.
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.start()
            }
        }
    }
}
