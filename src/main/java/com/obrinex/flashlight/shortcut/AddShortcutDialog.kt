/*
 * Shows a full-width sheet at the bottom of the screen that explains how to add a shortcut, with
 * HTML-formatted text and a looping demo video from the app's raw resources. The caller sets
 * onConfirm and onDismiss before showing it, and both action views end in dismiss. The close image
 * switches the content layout between two heights: a collapsed height measured after the first
 * layout in onStart, and an expanded height fixed in the constructor from the screen size. The
 * expanded flag and the two heights are shared between onStart and onClick.
 */
package com.obrinex.flashlight.shortcut

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.dialog2.AddShortcutErrorListener
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.DialogAddShortcutBinding

@SuppressLint("InflateParams")
class AddShortcutDialog(private val activity: Activity) : Dialog(activity), View.OnClickListener {
    companion object {
        /**
         * Zero means a height that is not known yet.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: DialogAddShortcutBinding

    var onConfirm: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    private var expanded = false
    /**
     * Stays zero until onStart's posted measurement runs or the first expand falls back to a fixed
     * dimension.
     */
    private var collapsedHeight = DEFAULT_VALUE
    private var expandedHeight = DEFAULT_VALUE

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_add_shortcut, null, false
        )
        setContentView(binding.root)

        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.windowAnimations = R.style.DialogAnimation
        }

        binding.textView3.text =
            Html.fromHtml(activity.getString(R.string.content_widget), Html.FROM_HTML_MODE_LEGACY)
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Set to 58% of the display height in pixels, so a 2000 px screen gives 1160. It is
        // computed once per dialog instance.
        expandedHeight = (displayMetrics.heightPixels * 0.58f).toInt()
        binding.textView2.setOnClickListener(this)
        binding.textView1.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)
    }

    /**
     * onDismiss runs before the window closes, on both buttons.
     */
    override fun dismiss() {
        onDismiss?.invoke()
        super.dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.textView2.id -> {
                dismiss()
            }

            // The callback runs before closing, so onConfirm always fires before onDismiss.
            binding.textView1.id -> {
                onConfirm?.invoke()
                dismiss()
            }

            binding.imgClose.id -> {
                if (!expanded) {
                    // If the posted measurement has not run yet or returned zero, the _160sdp
                    // dimension is used so that collapsing has a non-zero target.
                    if (collapsedHeight == DEFAULT_VALUE) {
                        collapsedHeight = activity.resources.getDimensionPixelSize(
                            com.intuit.sdp.R.dimen._160sdp
                        )
                    }
                    binding.layoutDialog.apply {
                        // Setting the height alone does not resize the view; requestLayout applies
                        // the change.
                        layoutParams.height = expandedHeight
                        requestLayout()
                    }
                    expanded = true
                    // The icon changes to the shrink image, so it always shows the next action.
                    Glide.with(activity.applicationContext)
                        .load(R.drawable.ic_shrink_video)
                        .into(binding.imgClose)
                } else {
                    binding.layoutDialog.apply {
                        layoutParams.height = collapsedHeight
                        requestLayout()
                    }
                    expanded = false
                    Glide.with(activity.applicationContext)
                        .load(R.drawable.ic_full_video)
                        .into(binding.imgClose)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Every showing starts collapsed and with the expand icon.
        expanded = false
        Glide.with(activity.applicationContext).load(R.drawable.ic_full_video).into(binding.imgClose)
        if (collapsedHeight == DEFAULT_VALUE) {
            // post delays the read until after layout, when measuredHeight holds the wrapped
            // content height; it runs only while the value is still zero.
            binding.layoutDialog.post {
                collapsedHeight = binding.layoutDialog.measuredHeight
            }
        }
    }

    override fun show() {
        // Skipped while the video is already playing, so showing the dialog again does not restart
        // it.
        if (!binding.videoView.isPlaying) {
            val videoUrl = "android.resource://" + activity.packageName + "/" + R.raw.widget
            binding.videoView.setMediaController(null)
            binding.videoView.setVideoURI(Uri.parse(videoUrl))

            // A video that cannot play is hidden; the dialog stays with its text.
            binding.videoView.setOnErrorListener(AddShortcutErrorListener(this))

            // Looping can only be set on the MediaPlayer, which exists once the video is prepared.
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
            }

            binding.videoView.start()

            binding.videoView.seekTo(0)

            binding.videoView.start()
        }
        super.show()
    }
}
