/*
 * Holds typed references to the add-shortcut dialog's views: a close icon, the dialog container,
 * three text views and a video view, stored unchanged by the constructor for a subclass that finds
 * them.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddShortcutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final RelativeLayout layoutDialog;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final VideoView videoView;

    public DialogAddShortcutBinding(Object _bindingComponent, View _root, AppCompatImageView imgClose,
            RelativeLayout layoutDialog, TextView textView1, TextView textView2, TextView textView3, VideoView videoView) {
        // 0 means no observed fields; the six view references are then stored as passed.
        super(_bindingComponent, _root, 0);
        this.imgClose = imgClose;
        this.layoutDialog = layoutDialog;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.videoView = videoView;
    }
}
