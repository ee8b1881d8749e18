/*
 * Returns the Messenger stored under the "ClientCallbackMessenger" extra of an Intent, or null
 * when that extra is absent.
 */
package app.session.util;

import android.content.Intent;
import android.os.Messenger;

public final class IntentMessengerReader {
    public static Object getCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
