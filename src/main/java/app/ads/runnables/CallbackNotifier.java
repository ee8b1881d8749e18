/*
 * Runnable that holds a kind tag and up to three untyped arguments, and casts them to the types
 * the chosen branch expects only when run executes. Any kind other than 0 delivers a Retrofit
 * outcome: it takes the call from the delegate's outer instance, then calls either onFailure or
 * onResponse on the Callback with the stored Response.
 */
package app.ads.runnables;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.d_2;
import retrofit2.d_2$a_2$a;

public final class CallbackNotifier implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object response;

    public CallbackNotifier(int kind, Object first, Object second, Object response) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdsMediaSource.b_2 inner = (AdsMediaSource.b_2) this.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.second;
                inner.this$0.getClass();
                int i = mediaPeriodId.b;
                throw null;
            }
            default:
                d_2$a_2$a delegateCallback = (d_2$a_2$a) this.first;
                Callback callback = (Callback) this.second;
                Response response = (Response) this.response;
                d_2.a_2 call = delegateCallback.this$0;
                // When call.u.d() returns true, the stored response is dropped and the callback
                // gets an IOException reading "Canceled" instead; both paths pass the same call
                // object.
                if (call.u.d()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
        }
    }
}
