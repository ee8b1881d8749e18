/*
 * Supplies a single FLAC extractor to the media3 extraction pipeline and passes Firebase component
 * creation to TransportRegistrar.a. It also offers two static helpers: one that never returns
 * normally, and one that logs a prefix joined with a number.
 */
package app.media.flac;

import a8.l_2;

import androidx.media3.common.util.Log;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class FlacExtractorFactory implements ExtractorsFactory, ComponentFactory {
    public static void fail(Object o) {
        throw null;
    }

    public static void logFormatted(String prefix, int value, String tag) {
        // The number follows the prefix with no separator, so "count=" and 3 give "count=3".
        String message = new StringBuilder(prefix).append(value).toString();
        Log.g(tag, message);
    }

    @Override
    public Extractor[] e() {
        // A new FlacExtractor is built on each call, so extractors are never shared between calls.
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public Object c(l_2 container) {
        return TransportRegistrar.a(container);
    }
}
