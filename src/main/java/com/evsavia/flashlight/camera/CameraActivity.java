/*
 * Uses the camera's flash as a torch through a CameraView bound to this activity's lifecycle. The
 * start button toggles the flash between TORCH and OFF, swaps the button image and logs an event,
 * and the back button turns the torch off before finishing. onResume always forces the torch on,
 * so returning to the screen relights it regardless of its state before the pause. A stored
 * IS_NEW_UX value, read once in onCreate, chooses between two sets of button images.
 */
package com.evsavia.flashlight.camera;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obrinex.flashlight.R;
import com.evsavia.flashlight.databinding.ActivityCameraBinding;
import com.orhanobut.hawk.Hawk;
import com.otaliastudios.cameraview.controls.Flash;

import com.obrinex.flashlight.analystic.AnalyticsManager;

import static org.koin.java.KoinJavaComponent.get;

@SuppressLint("NonConstantResourceId")
public class CameraActivity extends AppCompatActivity implements View.OnClickListener {

    public ActivityCameraBinding binding;
    public AnalyticsManager analytics;
    /**
     * Torch state as this class last set it; onResume sets it true and the start button flips it.
     */
    public boolean flashOn;
    /**
     * Picks button_on/button_off when true, the ic_button_on/ic_button_off images when false.
     */
    public boolean isNewUx;

    @Override
    public void onBackPressed() {
        // The flash is switched off only when flashOn says it is on; the event is logged either
        // way.
        if (flashOn) binding.cameraView.setFlash(Flash.OFF);

        Bundle bundle = new Bundle();
        analytics.logEvent("CameraScr_ButtonBack_Clicked");

        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.img_start) {
            // Toggle: on goes to OFF with the off image, off goes to TORCH with the on image, each
            // logging its own event first.
            if (flashOn) {
                Bundle bundle = new Bundle();
                analytics.logEvent("CameraScr_ButtonOFF_Clicked");

                flashOn = false;
                binding.cameraView.setFlash(Flash.OFF);
                if (isNewUx) binding.imgStart.setImageResource(R.drawable.button_off);
                else binding.imgStart.setImageResource(R.drawable.ic_button_off);
            } else {
                Bundle bundle = new Bundle();
                analytics.logEvent("CameraScr_ButtonOn_Clicked");

                flashOn = true;
                binding.cameraView.setFlash(Flash.TORCH);
                if (isNewUx) binding.imgStart.setImageResource(R.drawable.button_on);
                else binding.imgStart.setImageResource(R.drawable.ic_button_on);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        // Ties camera opening and closing to this activity's lifecycle, so setFlash acts on a
        // camera CameraView manages.
        binding.cameraView.setLifecycleOwner(this);

        Bundle bundle = new Bundle();
        // Analytics comes from the Koin container and is needed before any click handler runs.
        analytics = get(AnalyticsManager.class);
        analytics.logEvent("CameraScr_Show");

        // The stored flag selects which set of start button images is used
        if (Long.parseLong(Hawk.get("IS_NEW_UX", 0) + "") == 1)
            isNewUx = true;
        else
            isNewUx = false;

        binding.imgBack.setOnClickListener(CameraActivity.this);
        binding.imgStart.setOnClickListener(CameraActivity.this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the screen always opens with the torch lit and the on
        // image.
        flashOn = true;
        binding.cameraView.setFlash(Flash.TORCH);
        if (isNewUx) binding.imgStart.setImageResource(R.drawable.button_on);
        else binding.imgStart.setImageResource(R.drawable.ic_button_on);
    }
}
