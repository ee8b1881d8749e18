/*
 * Runs one of two tasks, chosen by the mode fixed at construction. Mode 0 casts the target to
 * IapActivity and opens the main activity. Any other mode casts it to WorkInitializer and passes
 * an InitializerTaskListener wrapping it to workInitializer.d.d. A target that does not match its
 * mode fails with a ClassCastException.
 */
package com.obrinex.flashlight.ui.iap;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import app.adapters.InitializerTaskListener;

public final class IapTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public IapTaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                IapExtensionKt$initBilling$1.openMainActivity((IapActivity) obj);
                return;
            default:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                workInitializer.getClass();
                workInitializer.d.d(new InitializerTaskListener(workInitializer));
                return;
        }
    }
}
