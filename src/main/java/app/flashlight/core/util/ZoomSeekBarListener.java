package app.flashlight.core.util;

import android.widget.SeekBar;

/**
 * The magnifier's zoom slider listener: the screen implements onProgressChanged; touches starting
 * and ending need nothing.
 */
public abstract class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
