/*
 * Adapts one wrapped object to three callback interfaces, and each method casts wrapped to the
 * type it needs, so an instance works only through the interface that matches what it wraps.
 * Releasing a buffer calls l() on a subtitle buffer and puts it back on its queue's free list.
 * Committing content turns an IME commit into a ContentInfoCompat for the target view. Invoking an
 * event hands a wrapped CueGroup to a listener.
 */
package listeners;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import s1.SubtitleBufferQueue;

public final class ListenerAdapter implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, DecoderOutputBuffer.Owner {
    public final Object wrapped;

    public ListenerAdapter(Object wrapped, int idx) {
        this.wrapped = wrapped;
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        // Adding the buffer to freeOutputBuffers lets the queue hand it out again; wrapped must be
        // the owning SubtitleBufferQueue, or the cast fails.
        SubtitleBufferQueue queue = (SubtitleBufferQueue) this.wrapped;
        SubtitleOutputBuffer outputBuffer = (SubtitleBufferQueue.SubtitleBuffer) decoderOutputBuffer;
        outputBuffer.l();
        queue.freeOutputBuffers.add(outputBuffer);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View targetView;
        targetView = (View) this.wrapped;
        // The IME asked for read permission on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                // If the permission request throws, the commit is rejected with false before
                // anything reaches the view.
                inputContentInfoCompat.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.a.d();
            if (bundle != null) {
                // The caller's bundle is copied so the added extra does not change it.
                bundle = new Bundle(bundle);
            } else {
                bundle = new Bundle();
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clip = new ClipData(inputContentInfoCompat.a.getDescription(), new ClipData.Item(inputContentInfoCompat.a.a()));
        // Source 2 is ContentInfoCompat's input-method source.
        ContentInfoCompat.BuilderCompat builderCompat = new ContentInfoCompat.Builder(clip, 2).a;
        builderCompat.setLinkUri(inputContentInfoCompat.a.c());
        builderCompat.setExtras(bundle);

        // Null means the view consumed all of the content
        return ViewCompat.performReceiveContent(targetView, builderCompat.build()) == null;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onCues((CueGroup) this.wrapped);
    }
}
