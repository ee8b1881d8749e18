package app.tasks

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.profileinstaller.ProfileInstaller

import profile.ProfileInstallerCallback

import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.floatad.view.IconTitleView
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import com.google.android.material.textfield.e_2
import com.google.firebase.firestore.local.g_2

// Runs one of several actions on the target, chosen by kind
class RunnableDispatcher(
  private val target: Any,
  private val kind: Int
) : Runnable {
  override fun run() {
    // Each kind expects its own target type. A mismatched target throws ClassCastException at the
    // cast.
    when (kind) {
      0 -> ProfileInstaller.b(
        target as Context, ProfileInstallerCallback(0), ProfileInstaller.a,
        false
      )
      1 -> {
        val res: EcoAppOpenAdActivity.WebAppInterface = target as EcoAppOpenAdActivity.WebAppInterface
        val appOpenAd: EcoAppOpenAd? = res.appOpenAd
        // Nothing happens when no app-open ad is attached or it has no info callback.
        if (appOpenAd != null) {
          appOpenAd.infoAdsCallback?.onRemoveAllAdsClicked()
        }
        return
      }
      2 -> {
        val makeDefault: Function0<Any?> = target as Function0<Any?>
        val call: Any? = IconTitleView.DEFAULT_VALUE
        makeDefault()
      }
      3 -> run {
        val result: PaywallChristmas84PercentActivity = target as PaywallChristmas84PercentActivity
        val mode: Int = PaywallChristmas84PercentActivity.DEFAULT_MODE

        // The success dialog is shown only when isActive reports true for this same activity.
        if (result.isActive(result)) {
          result.dialogBuySuccess.show()
        }
      }
      4 -> {
        val pair = target as e_2
        pair.t(true)
      }
      else -> {
        val db: SQLiteDatabase = (target as g_2).a
        // The plain CREATE statements throw if a table already exists, so this branch may run only
        // once per database.
        db.execSQL(
          "CREATE TABLE index_configuration (index_id INTEGER, "
            + "collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))"
        )
        db.execSQL(
          "CREATE TABLE index_state (index_id INTEGER, uid TEXT, "
            + "sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, "
            + "document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))"
        )
        // The primary key spans all five columns, so duplicates are rejected only when every
        // column matches.
        db.execSQL(
          "CREATE TABLE index_entries ("
            + "index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, "
            + "document_key TEXT, PRIMARY KEY (index_id, uid, array_value, "
            + "directional_value, document_key))"
        )

        // remote_documents must already have both read_time columns, or this statement throws.
        db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
        return
      }
    }
  }

}
