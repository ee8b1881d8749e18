/*
 * Implements two callbacks: a Firestore user listener that reads the user's uid, and a Crashlytics
 * JSON reader step that passes the parser to CrashlyticsReportJsonTransform.b.
 */
package app.report.json;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.util.Listener;

import java.io.IOException;

public final class ReportJsonListener implements CrashlyticsReportJsonTransform.a_2, Listener {
    @Override
    public final void a(User user) {
        // A null user gives a null uid instead of throwing.
        String uid = user == null ? null : user.getUid();
    }

    @Override
    public final Object d(JsonReader parser) throws IOException {
        return CrashlyticsReportJsonTransform.b(parser);
    }
}
