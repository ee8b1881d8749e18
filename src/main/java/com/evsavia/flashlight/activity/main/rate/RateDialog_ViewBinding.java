/*
 * Binds RateDialog's views. Three display views and btn_ok become fields, and clicks on btn_ok and
 * btn_cancel both go to RateDialog.onClick, which tells them apart by view id. unbind detaches
 * both listeners and clears the fields.
 */
package com.evsavia.flashlight.activity.main.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.flashlight.R;

public class RateDialog_ViewBinding implements Unbinder {

    /**
     * target is set to null first, so a second call finds it empty and throws
     * IllegalStateException. Detaching the listeners releases their captured reference to the
     * dialog.
     */
    @Override
    public void unbind() {
        RateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcvSmile = null;
            target.txtSmileStatus = null;
            target.txtSmileInfo = null;
            target.btnOk = null;
            this.btnOkView.setOnClickListener(null);
            this.btnOkView = null;
            this.btnCancelView.setOnClickListener(null);
            this.btnCancelView = null;
        }
    }

    public RateDialog target;
    public View btnOkView;

    /**
     * RateDialog has no field for btn_cancel; this reference exists only so unbind can remove its
     * listener.
     */
    public View btnCancelView;

    public RateDialog_ViewBinding(RateDialog target, View view) {
        this.target = target;
        target.rcvSmile = Utils.findRequiredViewAsType(view, R.id.rcv_smile, "field 'rcvSmile'", RecyclerView.class);
        target.txtSmileStatus = Utils.findRequiredViewAsType(view, R.id.txt_smile_status, "field 'txtSmileStatus'", TextView.class);
        target.txtSmileInfo = Utils.findRequiredViewAsType(view, R.id.txt_smile_info, "field 'txtSmileInfo'", TextView.class);
        // btn_ok is fetched untyped first because that same reference is stored for unbind and
        // given the listener, while the cast copy fills the dialog's field.
        View view1 = Utils.findRequiredView(view, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view1, R.id.btn_ok, "field 'btnOk'", TextView.class);
        this.btnOkView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
        this.btnCancelView = view1;
        // Debounced like OK, so a quick double tap calls onClick, and therefore dismiss, once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
}
