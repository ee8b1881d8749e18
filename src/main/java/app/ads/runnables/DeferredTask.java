/*
 * Runnable whose kind tag picks the work to run, with both arguments cast only when run executes.
 */
package app.ads.runnables;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.obrinex.flashlight.ui.iap.IapActivity;
import com.obrinex.flashlight.ui.iap.IapExtensionKt$initBilling$1;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes first before kind, unlike CallbackNotifier; for a non-zero kind, first must be a List
     * and second an IapActivity.
     */
    public DeferredTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdsMediaSource) this.first).getClass();
                throw null; // throws NPE
            default:
                IapExtensionKt$initBilling$1.handlePurchasesV5((List) this.first, (IapActivity) this.second);
        }
    }
}
