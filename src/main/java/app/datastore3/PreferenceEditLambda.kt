package app.datastore3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceEditLambda(
    val transform: suspend (MutablePreferences) -> Unit
) : suspend (Preferences) -> Preferences {

    // Applies the transform to a mutable copy and returns that copy
    override suspend fun invoke(arg0: Preferences): Preferences {
        // toMutableMap builds a new map, so edits by transform never reach arg0's map.
        val mutable = arg0.toMutablePreferences()
        transform(mutable)
        return mutable
    }
}
