/*
 * Keeps a suspended coroutine's result, resume label and saved migration between suspensions, as a
 * ContinuationImpl whose invokeSuspend runs again on each resume.
 */
package app.datastore

import androidx.datastore.migrations.SharedPreferencesMigration

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MigrationContinuation(private val migration: SharedPreferencesMigration<Any?>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var savedMigration: SharedPreferencesMigration<Any?>? = null
    /**
     * Runs on every resume: it stores the outcome, flags the label and hands this object back to
     * the migration.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        // Sign bit marks that the call resumes a suspended run
        label = label or Integer.MIN_VALUE
        return migration.c(this)
    }
}
