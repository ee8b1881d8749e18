/*
 * Checks the mail that FeedBackActivity hands to a chooser when Send is tapped. The chooser's
 * EXTRA_INTENT must be an ACTION_SEND of type text/email with subject mail_subject. Its body is
 * the typed text followed by each ticked reason, one per line. send() also requires the screen to
 * finish with RESULT_OK, and it returns the inner Intent for the body checks.
 */
package com.evsavia.flashlight.feedback

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun start() =
        Robolectric.buildActivity(FeedBackActivity::class.java, Intent(app, FeedBackActivity::class.java)).setup().get()

    /** The mail the chooser offers once Send is tapped. */
    private fun send(feedback: FeedBackActivity): Intent {
        feedback.binding.txtSendFeedback.performClick()
        val chooser = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(feedback.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun mailCarriesTheTextAndTheChosenReasons() {
        val feedback = start()
        feedback.binding.edtFeedback.setText("Dim at night")
        val list: RecyclerView = feedback.binding.rcvFeedback
        // Idled so the RecyclerView lays out its rows before their holders are looked up by
        // adapter position.
        shadowOf(Looper.getMainLooper()).idle()
        // Ticks "Need more brightness" (second row) and "Other" (fourth row).
        for (row in intArrayOf(1, 3)) {
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.ic_state).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val mail = send(feedback)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("text/email", mail.type)
        assertEquals(feedback.getString(R.string.mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Each part ends in a newline: the text first, then the ticked reasons in row order. One
        // text and two ticks give three lines, each ending in \n.
        assertEquals("Dim at night\nNeed more brightness\nOther\n", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun emptyFormStillSendsABlankMail() {
        // The form has no check of its own: with no text and no reason the body is a lone newline.
        assertEquals("\n", send(start()).getStringExtra(Intent.EXTRA_TEXT))
    }
}
