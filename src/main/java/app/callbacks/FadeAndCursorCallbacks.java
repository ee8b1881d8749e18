/*
 * Three stateless callbacks: one copies a float animation value onto a view's alpha, one reads the
 * first cursor column as a Long, and one calls b() on a client call once a task succeeds.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.view.View;

import androidx.media3.common.Bundleable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.firebase.firestore.util.Function;

import io.grpc.ClientCall;

public final class FadeAndCursorCallbacks implements Bundleable.Creator, MultiViewUpdateListener.a_2, Function,
        OnSuccessListener {
    @Override
    public final void a(ValueAnimator valueAnimator, View view) {
        // The animator must produce Float values, or the cast fails.
        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public final Object apply(Object obj) {
        // Reads only the current row; the caller must have positioned the cursor first.
        return Long.valueOf(((Cursor) obj).getLong(0));
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ClientCall) obj).b();
    }
}
