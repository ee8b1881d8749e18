/*
 * Dispatches a click by the mode fixed at construction. Mode 0 passes the view to
 * IapActivity.onCloseClick. Any other mode treats the target as a SearchView and calls its k().
 * The target is stored as a KeyEvent.Callback, so a mismatched mode and target fails with a
 * ClassCastException.
 */
package com.obrinex.flashlight.ui.iap;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class IapClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public IapClickListener(KeyEvent.Callback iapActivity, int i) {
        this.mode = i;
        this.target = iapActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                IapActivity.onCloseClick((IapActivity) callback, view);
                return;
            default:
                SearchView searchView = (SearchView) callback;
                int ignored = SearchView.W;
                searchView.k();
                return;
        }
    }
}
