/*
 * Builds its whole view in code: a three-column grid of photos, with a full-screen preview stacked
 * above it. A tap on a cell loads that file into the preview. Back, or a tap on the preview, hides
 * it again. The back callback is enabled only while the preview shows, so at other times Back
 * falls through to the activity.
 */
package app.flashlight.core.screens.gallery.fragment

import android.os.Bundle
import android.os.Environment
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evsavia.flashlight.activity.gallery.GalleyActivity
import com.evsavia.flashlight.activity.gallery.transition.ImageTransition
import java.io.File

/**
 * The photos the magnifier saved, newest first, as a three-column grid; a tap shows one full
 * screen and Back returns to the grid.
 */
class GalleryFragment() : Fragment() {

    /** Built by the gallery screen for itself; the fragment reaches it as its host activity. */
    constructor(@Suppress("UNUSED_PARAMETER") host: GalleyActivity) : this()

    /**
     * Set in onCreateView; reading it before the view exists throws.
     */
    lateinit var grid: RecyclerView
    lateinit var preview: ImageView
    /**
     * The parent that each preview transition is begun on.
     */
    private lateinit var root: FrameLayout

    /** The .jpg files of the magnifier's folder, newest (last in name order) first. */
    fun photos(): List<File> =
        (photoDirectory().listFiles() ?: emptyArray())
            .filter { it.path.contains(".jpg") }
            .sortedByDescending { it.path }

    /**
     * The preview is added after the grid, so it draws on top and covers it when visible.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        root = FrameLayout(context)
        grid = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            // The photo list is read only here, so pictures taken later appear only when the view
            // is built again.
            adapter = PhotoAdapter(photos())
        }
        preview = ImageView(context).apply {
            visibility = View.GONE
            // Opaque black, so no part of the grid shows through around the photo.
            setBackgroundColor(0xFF000000.toInt())
            setOnClickListener { closePreview() }
        }
        root.addView(grid, FrameLayout.LayoutParams(-1, -1))
        root.addView(preview, FrameLayout.LayoutParams(-1, -1))
        // Tied to viewLifecycleOwner, so the callback goes away with this view and does not
        // outlive it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToGrid)
        return root
    }

    /**
     * Starts disabled (false), so Back reaches the activity until a preview opens.
     */
    private val backToGrid = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = closePreview()
    }

    fun openPreview(photo: File) {
        // The transition must begin before the visibility change so that change is animated with
        // ImageTransition.
        TransitionManager.beginDelayedTransition(root, ImageTransition())
        Glide.with(this).load(photo).into(preview)
        preview.visibility = View.VISIBLE
        backToGrid.isEnabled = true
    }

    fun closePreview() {
        TransitionManager.beginDelayedTransition(root, ImageTransition())
        preview.visibility = View.GONE
        backToGrid.isEnabled = false
    }

    private inner class PhotoAdapter(val photos: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square cells a third of the screen width wide, so three fill a row; a 1080 px wide
            // screen gives 360 px cells.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            // Glide is tied to the fragment, so a load still pending when the fragment goes is
            // dropped.
            Glide.with(this@GalleryFragment).load(photo).into(holder.itemView as ImageView)
            // Set again on every bind because holders are reused for other positions.
            holder.itemView.setOnClickListener { openPreview(photo) }
        }
    }

    /**
     * The folder is under the public Pictures directory, the same one CameraListener writes to
     * through the activity.
     */
    companion object {
        /** The folder MagnifierActivity saves its captures to. */
        fun photoDirectory() =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Eco_FlashLight/")
    }
}
