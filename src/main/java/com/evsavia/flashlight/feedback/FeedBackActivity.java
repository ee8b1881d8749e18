/*
 * Collects feedback and hands it to an email app. Four fixed reason items shown through
 * FeedbackAdapter, plus a free-text field, are joined into a mail body. The body is sent through
 * an ACTION_SEND chooser that goes to Gmail when it is installed, and the activity then finishes
 * with RESULT_OK. The activity also observes the application's AppOpenManager, showing a loading
 * overlay while an app-open ad is displayed.
 */
package com.evsavia.flashlight.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obrinex.flashlight.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evsavia.flashlight.AppConstants;
import com.obrinex.flashlight.FlashLightApplication;
import com.evsavia.flashlight.databinding.ActivityFeedBackBinding;
import com.obrinex.flashlight.ui.uninstall.FeedBack;
import com.obrinex.flashlight.ui.uninstall.FeedbackAdapter;
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener, AppOpenManagerObserver {

    public ActivityFeedBackBinding binding;
    public FeedbackAdapter adapter;
    /**
     * The list handed to the adapter; sending reads each item's getState from it, in list order.
     */
    public List<FeedBack> feedbackItems;
    public AppOpenManager appOpenManager;
    public View loadingView;

    /**
     * Checked by every ad callback, so the overlay is never touched and no ad is shown once the
     * activity is finishing or destroyed.
     */
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void lifecycleStart(AppOpenAd appOpenAd, AppOpenManager appOpenManager) {
        if (!this.isActive()) return;
        this.loadingView.setVisibility(View.VISIBLE);
        // The overlay is made visible before the ad is shown over this activity; lifecycleStop
        // hides it again.
        appOpenAd.show(this);
    }

    @Override
    public void lifecycleShowAd() {
        if (!this.isActive()) return;
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void lifecycleStop() {
        if (!this.isActive()) return;
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.txt_send_feedback) {
            // The body is the typed text, then one line per item whose getState is true, then a
            // trailing newline. Typed "Dim" with the second and fourth items checked gives "Dim",
            // the two item names on their own lines, and a final newline. With nothing typed or
            // checked the body is just a newline.
            StringBuffer feedback = new StringBuffer();
            // Empty text is skipped, so a body with only checked items starts with a newline.
            if (!binding.edtFeedback.getText().toString().isEmpty())
                feedback.append(binding.edtFeedback.getText().toString());
            for (int i = 0; i < feedbackItems.size(); i++) {
                if (feedbackItems.get(i).getState()) {
                    feedback.append("\n");
                    feedback.append(feedbackItems.get(i).getName());
                }
            }
            feedback.append("\n");

            final String mailBody = feedback.toString();
            final String mailSubject = getString(R.string.mail_subject);

            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/email");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, AppConstants.FEEDBACK_EMAILS);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
            final PackageManager pm = getPackageManager();
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity, which serves as the Gmail-installed test.
            final Intent gmailIntent = pm.getLaunchIntentForPackage("com.google.android.gm");
            // Prefer Gmail when it is installed
            if (gmailIntent != null) emailIntent.setPackage("com.google.android.gm");

            // The chooser title is the subject plus a colon. The result is set and the activity
            // finishes right after launching, without knowing whether any mail was sent.
            startActivity(Intent.createChooser(emailIntent, mailSubject + ":"));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);

        // Four reasons in display order; checked ones are appended to the body in this same order.
        feedbackItems = new ArrayList<>();
        feedbackItems.add(new FeedBack(getString(R.string.too_many_ads), 1));
        feedbackItems.add(new FeedBack(getString(R.string.need_more_brightness), 2));
        feedbackItems.add(new FeedBack(getString(R.string.flashlight_keeps_blinking), 3));
        feedbackItems.add(new FeedBack(getString(R.string.other), 4));
        adapter = new FeedbackAdapter(this, feedbackItems);
        binding.rcvFeedback.setAdapter(adapter);
        // The input frame starts highlighted, then follows the text field's focus, and clicking
        // the field highlights it again.
        binding.viewInputFrame.setSelected(true);

        binding.edtFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.viewInputFrame.setSelected(true);
                } else {
                    binding.viewInputFrame.setSelected(false);
                }
            }
        });
        binding.edtFeedback.setOnClickListener(v -> binding.viewInputFrame.setSelected(true));

        binding.imgBack.setOnClickListener(FeedBackActivity.this);

        binding.txtSendFeedback.setOnClickListener(FeedBackActivity.this);

        // Registers for app-open ad callbacks; onStart registers again on each start.
        appOpenManager = ((FlashLightApplication) getApplication()).appOpenManager;
        appOpenManager.registerObserver(this);

        // Inflated with layoutRoot only for layout params (attachToRoot false), then added after
        // the existing content, starting hidden.
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, binding.layoutRoot, false);
        loadingView.setVisibility(View.GONE);
        binding.layoutRoot.addView(loadingView);
    }

    @Override
    public void onStart() {
        super.onStart();
        appOpenManager.registerObserver(this);
    }
}
