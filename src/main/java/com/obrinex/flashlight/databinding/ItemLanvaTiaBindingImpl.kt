/*
 * Binds a LanvaTiaItem to a list-item layout. The constructor maps nine views from the inflated
 * layout, and setItem or invalidateAll set dirty bits and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads the item's title, content and icon, and pushes
 * them into two TextViews and a Glide image load.
 */
package com.obrinex.flashlight.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.model.LanvaTiaItem

class ItemLanvaTiaBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemLanvaTiaBinding(bindingComponent, root,
    bindings[7] as AppCompatImageView,
    bindings[8] as AppCompatImageView,
    bindings[1] as AppCompatImageView,
    bindings[4] as AppCompatImageView,
    bindings[5] as RelativeLayout,
    bindings[0] as ConstraintLayout,
    bindings[6] as SwitchCompat,
    bindings[3] as TextView,
    bindings[2] as TextView)
{

    /**
     * mapBindings walks root and fills a nine-slot array, placing each view listed in
     * sViewsWithIds at its registered index; the primary constructor then casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            9,
            null,
            sViewsWithIds)
    )

    // bit 0: item changed, bit 1: full rebind
    private var mDirtyFlags: Long = -1

    /**
     * Clears the tags on the tag-bound views and registers this binding on the root under the
     * dataBinding id. It then sets the full-rebind bit, so the initial -1 is overwritten before
     * any binding runs.
     */
    init {
        this.imgBackground.tag = null
        this.root.tag = null
        this.subTitleText.tag = null
        this.titleText.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding,  this )
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with bit 1 alone rather than OR-ing it in. This loses no work,
            // because executeBindings treats both bits the same through its 0x3 mask.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setItem(item: LanvaTiaItem?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.obrinex.flashlight.BR.item) {
            setItem(variable as LanvaTiaItem?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reading and clearing the flags in one locked step means a setItem that arrives during
        // binding sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var android_content_String: String? = null
        var android_title_String: String? = null
        var item = mItem
        var android_icon = 0
        if ((dirtyFlags and 0x3L) != 0L) {



                // With a null item, both texts stay null and the icon stays 0, and those values
                // are still written to the views below.
                if (item != null) {
                    // read item.content
                    android_content_String = item.content
                    // read item.title
                    android_title_String = item.title
                    // read item.icon
                    android_icon = item.icon
                }
        }
        // batch finished
        if ((dirtyFlags and 0x3L) != 0L) {

            // Example: after init (flags 2) and then setItem (flags 3), 3 and 0x3 is nonzero, so
            // the image load and both setText calls run once with the current item's values.
            Glide.with(imgBackground.context)
                    .load(android_icon)
                    .into(imgBackground)
            TextViewBindingAdapter.setText(this.subTitleText, android_content_String)
            TextViewBindingAdapter.setText(this.titleText, android_title_String)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivAd, 4)
            sViewsWithIds.put(R.id.layout_end, 5)
            sViewsWithIds.put(R.id.sw_item, 6)
            sViewsWithIds.put(R.id.img_forward, 7)
            sViewsWithIds.put(R.id.img_add, 8)
        }
    }

}
