/*
 * Accepts Label objects whose b equals the b of the held format builder.
 */
package app.callbacks;

import androidx.media3.common.Format;
import androidx.media3.common.Label;

import java.util.function.Predicate;

public final class FormatLabelPredicate implements Predicate {
    public final Format.Builder formatBuilder;

    public FormatLabelPredicate(Format.Builder builder) {
        this.formatBuilder = builder;
    }

    @Override
    public final boolean test(Object obj) {
        Label label = (Label) obj;
        int i = Format.d0;
        // Calls equals on the label's b, so a null there throws, while a null builder b just
        // yields false.
        return label.b.equals(formatBuilder.b);
    }
}
