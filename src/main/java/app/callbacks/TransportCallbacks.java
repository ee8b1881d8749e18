/*
 * Groups three stateless callbacks. One reads transport contexts from SQLite cursor rows, one
 * converts absolute corner sizes to clamped ones, and one builds the transport component through
 * TransportRegistrar.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Base64;

import androidx.media3.common.Bundleable;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import a8.l_2;

import java.util.ArrayList;

public final class TransportCallbacks implements Bundleable.Creator, SQLiteEventStore.a_2,
        ShapeAppearanceModel.CornerSizeUnaryOperator, ComponentFactory {
    /**
     * Reads the cursor from its current position to the end and builds one TransportContext per
     * row; an empty cursor gives an empty list.
     */
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.y;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            com.google.android.datatransport.runtime.c_2.a_2 contextBuilder = TransportContext.a();
            // Column 1 supplies the b string, and column 2 supplies an int that PriorityMapping.b
            // maps to a priority.
            contextBuilder.b(cursor.getString(1));
            contextBuilder.c(PriorityMapping.b(cursor.getInt(2)));
            String string = cursor.getString(3);
            // Column 3 holds Base64 text, decoded with default flags into the builder's b bytes; a
            // null column stays null and is not passed to the decoder.
            contextBuilder.b = string == null ? null : Base64.decode(string, 0);
            arrayList.add(contextBuilder.a());
        }
        return arrayList;
    }

    /**
     * Wraps only an AbsoluteCornerSize and keeps its a value, so an absolute size of 16 becomes a
     * clamped size of 16; any other size is returned as it is.
     */
    @Override
    public final CornerSize b(CornerSize cornerSize) {
        int i = MaskableFrameLayout.z;
        if (!(cornerSize instanceof AbsoluteCornerSize)) {
            return cornerSize;
        }
        return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
    }

    @Override
    public final Object c(l_2 componentContainer) {
        return TransportRegistrar.c(componentContainer);
    }
}
