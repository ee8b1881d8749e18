/*
 * Wires an AddWidgetDialog to its views. The constructor fills txtLater, txtAddShortcut,
 * txtTutorial and videoview from source and sends clicks on the two text views to onViewClicked
 * with the clicked view. unbind clears those fields and both listeners. The clickable views are
 * also kept in txtLaterView and txtAddShortcutView, because unbind needs them after the dialog's
 * own fields are set to null.
 */
package com.evsavia.flashlight.activity.main.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import f.b.b_2;
import f.b.c_2;

public class AddWidgetDialog_ViewBinding implements Unbinder {
    public AddWidgetDialog target;

    public View txtLaterView;
    public View txtAddShortcutView;

    @UiThread
    public AddWidgetDialog_ViewBinding(final AddWidgetDialog target, View source) {
        this.target = target;

        View view;
        // The result of c_2.a on source is both the argument for the typed TextView field and the
        // view that receives the listener.
        view =  c_2.a(source, R.id.txt_later, "field 'txtLater' and method 'onViewClicked'");
        target.txtLater =  c_2.a(view, R.id.txt_later, "field 'txtLater'", TextView.class);
        txtLaterView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =  c_2.a(source, R.id.txt_add_shortcut, "field 'txtAddShortcut' and method 'onViewClicked'");
        target.txtAddShortcut =  c_2.a(view, R.id.txt_add_shortcut, "field 'txtAddShortcut'", TextView.class);
        txtAddShortcutView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTutorial =  c_2.b(source, R.id.txt_tutorial, "field 'txtTutorial'", TextView.class);
        target.videoview =  c_2.b(source, R.id.video_view, "field 'videoview'", YouTubePlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWidgetDialog target = this.target;
        // A null target throws IllegalStateException before any field or listener is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtLater = null;
        target.txtAddShortcut = null;
        target.txtTutorial = null;
        target.videoview = null;

        txtLaterView.setOnClickListener(null);
        txtLaterView = null;
        txtAddShortcutView.setOnClickListener(null);
        txtAddShortcutView = null;
    }
}
