/*
 * Lists the installed packages on Dispatchers.Default, keeping user-installed apps plus a fixed
 * set of messaging package names. The kept packages are sorted by visible label, and
 * moveMessagingAppsToFront then moves the messaging ones to the front of the same list. Any
 * exception during this work returns an empty list instead.
 */
package com.obrinex.flashlight.ui.selectapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetInstalledAppsUseCase(val context: Context) {
    companion object {
        val MESSAGING_APPS = arrayListOf(
            "com.whatsapp",
            "com.facebook.orca",
            "com.snapchat.android",
            "org.telegram.messenger",
            "com.discord",
            "com.skype.raider",
            "com.whatsapp.w4b",
            "jp.naver.line.android",
            "jp.co.yahoo.android.ymail",
            "com.kakao.talk",
            "com.skt.prod.tphonerecorder.samsung",
            "com.viber.voip",
            "com.instagram.android",
            "com.zing.zalo",
            "com.facebook.katana",
            "com.tencent.mm",
            "jp.naver.line.android",
            "com.tencent.mobileqq",
            "com.google.android.gm",
            "com.google.android.apps.dynamite"
        )
    }

    suspend fun getInstalledApps(): ArrayList<PackageInfo> = withContext(Dispatchers.Default) {
        try {
        val packages = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        // && binds tighter than ||, so a listed messaging package is kept even if it is a system
        // app or has no versionName. Other packages need a versionName and neither system flag.
        val filteredPackages = packages.filter { packageInfo ->
            packageInfo.versionName != null && ((packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) || MESSAGING_APPS.contains(packageInfo.packageName)
        }
        val sortedList = ArrayList(filteredPackages)
        // A null applicationInfo sorts under the string "null", which toString gives on a null
        // label.
        sortedList.sortBy { packageInfo ->
            packageInfo.applicationInfo?.loadLabel(context.packageManager).toString()
        }
        moveMessagingAppsToFront(sortedList)
            sortedList
        } catch (ex: Exception) {
            arrayListOf<PackageInfo>()
        }
    }

    private fun moveMessagingAppsToFront(sortedList: ArrayList<PackageInfo>) {
        // filter keeps the sorted order, so [Alpha, Gmail, Zoom] with Gmail listed becomes [Gmail,
        // Alpha, Zoom].
        val messagingApps = sortedList.filter { MESSAGING_APPS.contains(it.packageName) }
        for (messagingApp in messagingApps) {
            sortedList.remove(messagingApp)
        }
        sortedList.addAll(0, messagingApps) // Add messaging apps to the beginning
    }
}
