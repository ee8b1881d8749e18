package com.obrinex.flashlight.ui.selectapp

import androidx.lifecycle.lifecycleScope
import com.obrinex.flashlight.model.AppItem
import com.obrinex.flashlight.ultil.AlertStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SelectAppActivity.loadApps(
	onAppsLoaded: (List<AppItem>) -> Unit,
	onError: (Exception) -> Unit
) {
	val getInstalledApps = GetInstalledAppsUseCase(this)
	// load on a background dispatcher, deliver the result on the main thread
	lifecycleScope.launch(Dispatchers.IO) {
		try {
			// A row is selected when its package is in the saved list that AppItem.toggleSelect keeps.
			val savedApps = AlertStateHelper.getSaveListApp()
			val apps = getInstalledApps.getInstalledApps().map {
				AppItem(
					it.applicationInfo?.loadLabel(packageManager).toString(), it.packageName,
					it.applicationInfo?.loadIcon(packageManager), "--$savedApps".contains("--" + it.packageName + "--")
				)
			}
			// The callbacks touch views, so they must run on the main thread.
			withContext(Dispatchers.Main) {
				onAppsLoaded(apps)
			}
		} catch (exception: Exception) {
			withContext(Dispatchers.Main) {
				onError(exception)
			}
		}
	}
}
