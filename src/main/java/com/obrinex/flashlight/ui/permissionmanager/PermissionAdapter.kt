/*
 * Binds the shared Permission list into rows that show an icon, a name and one of two controls: a
 * switch while the permission is not granted, or a text button once it is. The owning activity
 * sets itemClickListener and gotoSettingsListener. The switch and the button invoke them with the
 * row's Permission. After changing the list, the activity calls notifyItemChanged so the row
 * rebinds.
 */
package com.obrinex.flashlight.ui.permissionmanager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemPermissionBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ultil.Constant

class PermissionAdapter(
    private val context: Context, private val permissions: List<Permission>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((Permission) -> Unit)? = null
    var gotoSettingsListener: ((Permission) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as ViewHolder).binding) {
            // Loads through the application context, so the image request is not tied to this
            // view's activity.
            Glide.with(root.context.applicationContext).load(permissions!![position].icon).into(imgPermission)
            val title = permissions[position].name
            txtPermission.text = title
            val grantPermission = permissions[position].isGrantPermission
            val btnGotoSetting = swState
            val btnGranted = txtGotoSettings


            // Cleared before the switch state is set, so a recycled view's old listener does not
            // fire for the previous row.
            btnGotoSetting.setOnCheckedChangeListener(null)
            if (grantPermission) {
                btnGranted.visibility = View.VISIBLE
                btnGotoSetting.visibility = View.GONE
            } else {
                // Only STYLE_ONE rows are forced to unchecked here.
                if (permissions[position].type==Constant.STYLE_ONE)   btnGotoSetting.isChecked = false
                btnGotoSetting.visibility = View.VISIBLE
                btnGranted.visibility = View.GONE
            }

            // STYLE_THREE rows always show the button, relabeled as change, whatever their granted
            // flag.
            if (permissions[position].type==Constant.STYLE_THREE) {
                btnGranted.visibility=View.VISIBLE
                btnGranted.text=context.getString(R.string.change)
                btnGotoSetting.visibility = View.GONE
            }

            // Fires on every toggle, on or off, with the Permission at the position bound here.
            btnGotoSetting.setOnCheckedChangeListener{ _, _->
                itemClickListener?.invoke(permissions[position])
            }

            btnGranted.setSafeOnClickListener {
                gotoSettingsListener?.invoke(permissions[position])
            }

        }
    }

    override fun getItemCount(): Int {
        // The list must be non-null; a null list throws here.
        return permissions!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ViewHolder(
            ItemPermissionBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false)
            )
        )
    }

    inner class ViewHolder(val binding: ItemPermissionBinding) : RecyclerView.ViewHolder(binding.root)
}
