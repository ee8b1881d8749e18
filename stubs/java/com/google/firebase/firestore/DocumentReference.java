/*
 * Stand-in for the Cloud Firestore client (not served here): a document of the in-memory
 * FirebaseFirestore stand-in.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Writes the map's fields: merged into the stored document, or replacing it. */
    public Task<Void> set(Object data, SetOptions options) {
        synchronized (firestore.documents) {
            Map<String, Object> document = firestore.documents.get(path);
            if (document == null || !options.merge) {
                document = new HashMap<>();
                firestore.documents.put(path, document);
            }
            for (Map.Entry<?, ?> field : ((Map<?, ?>) data).entrySet()) {
                document.put(String.valueOf(field.getKey()), field.getValue());
            }
        }
        return Tasks.forResult(null);
    }
}
