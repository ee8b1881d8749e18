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
     * The name is delegate.a followed by ".preferences_pb", inside the app's datastore directory.
     * For example, "x" gives "x.preferences_pb".
     */
    override operator fun invoke() =
        context.dataStoreFile("${delegate.a}.preferences_pb")
}
