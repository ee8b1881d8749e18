/*
 * A full-width dialog at the bottom of the screen that offers to add a shortcut or postpone it,
 * shows a tutorial text with two words coloured, and holds a YouTubePlayerView. The constructor
 * styles the window, inflates dialog_add_widget, binds views and builds the coloured text, then
 * passes itself to the view's player through b. The f_2 received in b(f_2) is stored, and show and
 * dismiss call into it only once it is non-null; the other callbacks have empty bodies.
 */
package com.evsavia.flashlight.activity.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.flashlight.core.screen.main.widget.SettingsListener;
import b.a.a.a.b.b_2;
import b.a.a.a.b.c_2;
import b.a.a.a.b.e_2;
import b.a.a.a.b.f_2;
import b.a.a.a.b.h.d_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrinex.flashlight.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class AddWidgetDialog extends Dialog implements d_2 {
    public SettingsListener listener;
    public Activity activity;
    @BindView(R.id.txt_later)
    public TextView txtLater;
    @BindView(R.id.txt_add_shortcut)
    public TextView txtAddShortcut;
    @BindView(R.id.txt_tutorial)
    public TextView txtTutorial;
    @BindView(R.id.video_view)
    public YouTubePlayerView videoview;
    public f_2 youTubePlayer;

    public AddWidgetDialog(Activity activity, SettingsListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        Window window = getWindow();

        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_dialog_add_shortcut));
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // Must come before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_widget, null);
        setContentView(view);

        // Binding follows setContentView so that txtTutorial and videoview are set before they are
        // used below.
        ButterKnife.bind(this, view);

        String tutorial = activity.getString(R.string.tutorial_add_widget);
        SpannableString ss = new SpannableString(tutorial);
        String wordTime = activity.getString(R.string.time);
        String wordWidget = activity.getString(R.string.widget);

        // Only the first occurrence of each word is coloured, and the tutorial string must contain
        // both words, since a missing one makes indexOf return -1 and setSpan throw. Example: in
        // "Tap time, then widget", the word "time" gives a span from 4 to 8.
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.tutorial)),
                tutorial.indexOf(wordTime),
                tutorial.indexOf(wordTime) + wordTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.tutorial)),
                tutorial.indexOf(wordWidget),
                tutorial.indexOf(wordWidget) + wordWidget.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTutorial.setText(ss);

        // When the view has no player yet, the dialog is not passed to it and youTubePlayer stays
        // null.
        WebViewYouTubePlayer player = videoview.m.getYouTubePlayer$core_release();
        if (player != null) {
            player.b(this);
        }
    }

    @OnClick({R.id.txt_later, R.id.txt_add_shortcut})
    public void onViewClicked(View view) {
        // Later notifies the listener and closes the dialog, while add shortcut only notifies it
        // and leaves the dialog open.
        switch (view.getId()) {
            case R.id.txt_later:
                listener.onLaterClicked();
                dismiss();
                break;
            case R.id.txt_add_shortcut:
                listener.onAddShortcutClicked();
                break;
        }
    }

    @Override
    public void a(f_2 youTubePlayer) {

    }

    /**
     * The only callback with a body; it keeps the player so that show and dismiss can reach it.
     */
    @Override
    public void b(f_2 youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
    }

    @Override
    public void a(f_2 youTubePlayer, e_2 state) {

    }

    @Override
    public void a(f_2 youTubePlayer, b_2 playbackQuality) {

    }

    @Override
    public void a(f_2 youTubePlayer, c_2 playbackRate) {

    }

    @Override
    public void a(f_2 youTubePlayer, b.a.a.a.b.d_2 error) {

    }

    @Override
    public void b(f_2 youTubePlayer, float second) {

    }

    @Override
    public void c(f_2 youTubePlayer, float duration) {

    }

    @Override
    public void a(f_2 youTubePlayer, String videoId) {

    }

    @Override
    public void a(f_2 youTubePlayer, float loadedFraction) {

    }

    @Override
    public void show() {
        // youTubePlayer.b() runs before the dialog becomes visible; nothing is called while no
        // player has been received.
        if (youTubePlayer != null) youTubePlayer.b();

        super.show();
    }

    @Override
    public void dismiss() {
        // Calls a(0) and then c() on the player before the window goes away; this also runs for
        // Later, since onViewClicked closes the dialog through dismiss.
        if (youTubePlayer != null) {
            youTubePlayer.a(0);
            youTubePlayer.c();
        }

        super.dismiss();
    }
}
