package com.obrinex.flashlight.ui.selectapp

import androidx.lifecycle.lifecycleScope
import com.obrinex.flashlight.model.AppItem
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
			val apps = getInstalledApps.getInstalledApps().map { AppItem(it) }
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
