/*
 * Holds typed references to the settings screen's views as public final fields: the header and
 * back icon, the rows for about, feedback, invite, more apps, permission and policy, a list view,
 * and the auto and sound switches. A subclass locates the views and the constructor only stores
 * them.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.obrinex.ads.listapplite.EcoListNorreTixView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final RelativeLayout layoutAboutDevelop;
    @NonNull
    public final RelativeLayout layoutFeedBack;
    @NonNull
    public final RelativeLayout layoutInvite;
    @NonNull
    public final RelativeLayout layoutMoreApp;
    @NonNull
    public final RelativeLayout layoutPermission;
    @NonNull
    public final RelativeLayout layoutPolicy;
    @NonNull
    public final EcoListNorreTixView listNorreTix;
    @NonNull
    public final SwitchCompat swAuto;
    @NonNull
    public final SwitchCompat swSound;

    public ActivitySettingBinding(Object _bindingComponent, View _root, RelativeLayout header, AppCompatImageView imgBack,
            RelativeLayout layoutAboutDevelop, RelativeLayout layoutFeedBack, RelativeLayout layoutInvite,
            RelativeLayout layoutMoreApp, RelativeLayout layoutPermission, RelativeLayout layoutPolicy,
            EcoListNorreTixView listNorreTix, SwitchCompat swAuto, SwitchCompat swSound) {
        // Passing 0 means the binding registers no observed fields.
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.imgBack = imgBack;
        this.layoutAboutDevelop = layoutAboutDevelop;
        this.layoutFeedBack = layoutFeedBack;
        this.layoutInvite = layoutInvite;
        this.layoutMoreApp = layoutMoreApp;
        this.layoutPermission = layoutPermission;
        this.layoutPolicy = layoutPolicy;
        // The field type is a custom view class, so the layout must hold that exact class at this
        // id for the subclass's cast to succeed.
        this.listNorreTix = listNorreTix;
        this.swAuto = swAuto;
        // Of the layout's three switches, only auto and sound get fields here.
        this.swSound = swSound;
    }
}
