/*
 * Reads this app's version name and version code from the package manager and caches them. Each
 * getter returns a cached value once one has been read. On failure it logs and returns a sentinel
 * ("N/A" or Long.MIN_VALUE) without caching, so the next call tries again.
 */
package com.lansafen.mobile.common.utils.app_info

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.lansafen.mobile.common.utils.logger.ABLogger

class AppInfoImpl(private val context: Context):AppInfo {

    /**
     * "N/A" doubles as the not-yet-read marker, so a real version name equal to "N/A" would never
     * be cached.
     */
    private var cachedVersionName = "N/A"
    private var cachedVersionCode = Long.MIN_VALUE

    override fun versionName(): String {
        if(cachedVersionName!="N/A") return cachedVersionName
        return runCatching {
            // A null versionName makes !! throw, which runCatching turns into the "N/A" fallback.
            currentPackageInfo().versionName!!
                .also { cachedVersionName = it }
        }.getOrElse {
            ABLogger.error("unable to get versionName")
            "N/A"
        }
    }

    override fun versionCode(): Long {
        if(cachedVersionCode!=Long.MIN_VALUE) return cachedVersionCode
        return runCatching {
            currentPackageInfo().let {
                // From API 28 the long code is read; older releases only offer the int
                // versionCode, which is widened to Long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    it.versionCode.toLong()
                }
            }.also { cachedVersionCode = it }
        }.getOrElse {
            ABLogger.error("unable to get versionCode")
            Long.MIN_VALUE
        }
    }

    private fun currentPackageInfo(): PackageInfo {
        // API 33 and later need the flags object; 0 requests no extra package details.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    }
}
