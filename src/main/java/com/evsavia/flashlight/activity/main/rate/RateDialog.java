/*
 * Shows a non-cancelable rating dialog with three smiley choices. OK either opens the app's Play
 * Store page or starts a feedback email, depending on smileRating, and both paths store
 * ALLOW_SHOW_RATE as false. Cancel only logs a skip event. The constructor inflates and binds the
 * layout, onStart resets the selection and texts each time the dialog starts, and onClick
 * dismisses after either button.
 */
package com.evsavia.flashlight.activity.main.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import modules.flashlight.app.AppConstants;
import modules.flashlight.app.ui.settings.listener.SettingsListener;
import modules.flashlight.app.analytics.Analytics;
import modules.flashlight.app.analytics.AnalyticsEvent;
import modules.flashlight.app.model.SmileItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class RateDialog extends Dialog implements SettingsListener {
    @BindView(com.obrinex.flashlight.R.id.rcv_smile)
    public RecyclerView rcvSmile;
    @BindView(com.obrinex.flashlight.R.id.txt_smile_status)
    public TextView txtSmileStatus;
    @BindView(com.obrinex.flashlight.R.id.txt_smile_info)
    public TextView txtSmileInfo;
    @BindView(com.obrinex.flashlight.R.id.btn_ok)
    public TextView btnOk;

    public SmileAdapter smileAdapter;
    /**
     * onClick takes the store path when this is 2 and the email path for any other value. The
     * default of 2 matches the third item, which is created selected and reselected in onStart.
     */
    public int smileRating = 2;

    public Activity activity;
    public Analytics tracker = Analytics.instance;
    public RateDialog(Activity activity) {
        super(activity, R.style.Theme_AppCompat_Dialog_Alert);
        this.activity = activity;

        Window window = this.getWindow();
        if (window != null) {
            // requestFeature must run before content is added, or the window throws
            // AndroidRuntimeException, so it precedes setContentView below.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().windowAnimations = com.obrinex.flashlight.R.style.RateDialogAnimation;
        }

        // Back presses and outside touches do not close the dialog by themselves, so onBackPressed
        // dismisses explicitly.
        setCancelable(false);

        View rootView = LayoutInflater.from(getContext()).inflate(com.obrinex.flashlight.R.layout.dialog_rate_app, null);
        // Binding has to happen before any bound field is read; rcvSmile is used a few lines down
        // and would still be null otherwise.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);

        ArrayList<SmileItem> items = new ArrayList<>();
        items.add(new SmileItem("smiles/ic_not_good.png", false));
        items.add(new SmileItem("smiles/ic_normal.png", false));
        // The third item, at index 2, starts selected, matching selectItem(2) in onStart and the
        // default smileRating.
        items.add(new SmileItem("smiles/ic_love_it.png", true));

        // When the activity is already finishing, no adapter is created and smileAdapter stays
        // null, which onStart checks before selecting.
        if (!activity.isFinishing()) {
            smileAdapter = new SmileAdapter(activity, items, this);
            rcvSmile.setAdapter(smileAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (smileAdapter != null) {
            // Every start resets the selection to index 2 and shows the love-it status, info and
            // review texts, whatever was chosen before.
            smileAdapter.selectItem(2);
        }
        txtSmileStatus.setTextColor(Color.parseColor("#FF0000"));
        txtSmileStatus.setText(getContext().getString(com.obrinex.flashlight.R.string.smile_love_it_status));
        txtSmileInfo.setText(getContext().getString(com.obrinex.flashlight.R.string.smile_love_it_info));
        btnOk.setText(getContext().getString(com.obrinex.flashlight.R.string.review));
    }

    @OnClick({com.obrinex.flashlight.R.id.btn_ok, com.obrinex.flashlight.R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.obrinex.flashlight.R.id.btn_ok:
                // Example: with smileRating 2, the intent opens the store details URL ending in
                // this app's own package name.
                if (smileRating == 2) {
                    Analytics.eventLogger.logEvent(new AnalyticsEvent("DialogRate_ButtonFeedback_Clicked", new Bundle()));
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    Hawk.put("ALLOW_SHOW_RATE", false);
                } else {
                    String subjectData = getContext().getString(com.obrinex.flashlight.R.string.mail_subject);
                    String contentData = getContext().getString(com.obrinex.flashlight.R.string.mail_content);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/email");
                    intent.putExtra(Intent.EXTRA_EMAIL, AppConstants.FEEDBACK_EMAILS);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subjectData);
                    intent.putExtra(Intent.EXTRA_TEXT, contentData);
                    getContext().startActivity(Intent.createChooser(intent, subjectData+":"));
                    Hawk.put("ALLOW_SHOW_RATE", false);
                }
                break;
            case com.obrinex.flashlight.R.id.btn_cancel:
                Analytics.eventLogger.logEvent(new AnalyticsEvent("DialogRate_ButtonSkip_Clicked", new Bundle()));
                break;
        }
        // Both buttons end here, so the dialog closes after either the OK action or the skip
        // event.
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false), the base Dialog back handling does not cancel the dialog, so
        // it is dismissed here. isShowing avoids dismissing an already closed dialog.
        super.onBackPressed();
        if (isShowing()) {
            dismiss();
        }
    }
}
