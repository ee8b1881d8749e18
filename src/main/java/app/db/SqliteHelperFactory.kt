/*
 * Wraps the framework SQLite helper factory so every database it opens is kept in the app's
 * no-backup directory instead of the usual databases directory.
 */
package app.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * A factory that creates a SupportSQLiteOpenHelper that keeps its database in the no-backup directory.
 */
class SqliteHelperFactory(private val context: Context) :
    SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Only the name and callback are copied over, so any other setting on the incoming
        // configuration is dropped here.
        val configurationWithDir: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .build()
        return FrameworkSQLiteOpenHelperFactory()
            .create(configurationWithDir)
    }
}
