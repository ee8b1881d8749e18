/*
 * Checks that the gallery screen lists only the photo files found in
 * GalleryFragment.photoDirectory(), newest first. It writes two image files and one text file into
 * that folder before the activity is built, then reads the grid adapter's item count and the names
 * returned by photos().
 */
package com.evsavia.flashlight.activity.gallery

import android.content.Intent
import app.flashlight.core.screens.gallery.fragment.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleyActivityTest {

    @Test
    fun listsTheCapturedPhotosNewestFirst() {
        val folder = GalleryFragment.photoDirectory().apply { mkdirs() }
        // The text file must be left out, so two of the three files are counted; the name written
        // last is expected first in photos().
        for (name in listOf("IMG_20240101_090000.jpg", "IMG_20240102_090000.jpg", "notes.txt")) {
            folder.resolve(name).writeBytes(byteArrayOf(1))
        }
        val app = RuntimeEnvironment.getApplication()
        val gallery = Robolectric.buildActivity(GalleyActivity::class.java, Intent(app, GalleyActivity::class.java)).setup().get()

        val fragment = gallery.supportFragmentManager.fragments.single() as GalleryFragment
        assertEquals(2, fragment.grid.adapter!!.itemCount)
        assertEquals(listOf("IMG_20240102_090000.jpg", "IMG_20240101_090000.jpg"), fragment.photos().map { it.name })
    }
}
