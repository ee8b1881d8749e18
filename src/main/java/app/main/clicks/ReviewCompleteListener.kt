package app.main.clicks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.Constant
import com.orhanobut.hawk.Hawk

class ReviewCompleteListener(
    private val task: Task<ReviewInfo>,
    private val activity: MainActivity,
    private val manager: ReviewManager
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(result: Task<ReviewInfo>) {
        // A failed request (no Play Store, quota used up) shows nothing and leaves IS_SHOWN_RATE
        // unset, so a later trigger may ask again.
        if (!task.isSuccessful) return
        // The flag is stored once the review flow has ended, whatever the user did in it.
        manager.launchReviewFlow(activity, task.result).addOnCompleteListener {
            Hawk.put(Constant.IS_SHOWN_RATE_KEY, true)
        }
    }
}
