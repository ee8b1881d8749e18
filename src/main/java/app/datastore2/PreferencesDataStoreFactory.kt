package app.datastore2

import android.content.Context

import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate

import java.io.File

class PreferencesDataStoreFactory(
    private val context: Context,
    private val delegate: PreferenceDataStoreSingletonDelegate,
) : Function0<File> {
    /**
     * The name is ".preferences_pb" followed by delegate.a, inside the app's datastore directory.
     * For example, "x" gives ".preferences_pbx".
     */
    override operator fun invoke() =
        context.dataStoreFile(".preferences_pb${delegate.a}")
}
