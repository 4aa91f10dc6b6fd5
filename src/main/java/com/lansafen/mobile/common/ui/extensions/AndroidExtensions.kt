/*
 * Helpers for Android and Compose callers: asking for a runtime permission, finding a fully
 * visible list item, taking a route's first fixed segment, parsing a JSON asset with Gson, and
 * starting an activity with flags. Failures in JSON parsing and activity start are logged and
 * swallowed rather than thrown.
 */
package com.lansafen.mobile.common.ui.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination
import com.lansafen.mobile.common.utils.logger.ABLogger
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun ComponentActivity.askForPermission(
    permission: Permission,
    launcher: RequestPermissionLauncher,
    onShowRationale: () -> Unit = {},
) {
    // Below API level 33 no branch runs, so neither the launcher nor any callback is invoked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The granted check comes first, so an already granted permission calls
        // onPermissionGranted without showing a rationale or a system dialog.
        when {
            ContextCompat.checkSelfPermission(
                this,
                permission.value,
            ) == PackageManager.PERMISSION_GRANTED -> {
                launcher.onPermissionGranted()
            }

            shouldShowRequestPermissionRationale(
                permission.value,
            ) -> {
                onShowRationale()
            }

            else -> {
                launcher.launch(permission.value)
            }
        }
    }
}

/**
 * Walks the visible items, from the end when reverseLayout is set, and returns -1 if none fits
 * wholly inside the viewport; e.g. viewport 0..1000, an item at offset 950 with size 100 ends at
 * 1050 and is skipped.
 */
fun LazyListState.findFullyVisibleItemIndex(reverseLayout: Boolean): Int =
    layoutInfo.visibleItemsInfo
        .run { if (reverseLayout) reversed() else this }
        .firstOrNull { item ->
            item.offset >= layoutInfo.viewportStartOffset &&
                    item.offset + item.size <= layoutInfo.viewportEndOffset
        }?.index ?: -1

/**
 * Placeholders and empty parts are dropped, so "/chat/{id}/info" gives "chat"; null results when
 * route is null or has no fixed segment.
 */
fun NavDestination.getFirstStaticSegment(): String? =
    route?.split("/")?.filter { !it.startsWith("{") && it.isNotEmpty() }?.firstOrNull()

fun <T> Context.readJsonFromAssets(clazz: Class<T>, jsonAssetName: String): T? {
    // Opening and reading the asset sits outside the try, so a missing asset throws to the caller
    // instead of returning null.
    val json = assets.open(jsonAssetName).bufferedReader().use { it.readText() }
    val token = TypeToken.get(clazz)
    return try {
        Gson().fromJson<T>(json, token.type)
    } catch (e: Exception) {
        // Any Gson parsing error ends here and the caller gets null.
        ABLogger.errorWithThrowable(
            "Failed to read ${token.rawType.simpleName} from $jsonAssetName",
            e
        )
        null
    }
}

fun Context.startActivityWithFlags(destination: Class<*>, flags: Int?){
    val intent = Intent(this, destination)
    // A null flags value means no flags.
    intent.flags = flags ?: 0

    try {
        // Any Throwable, including a missing or undeclared activity, is logged and ignored, so the
        // caller is not told that the start failed.
        startActivity(intent)
    } catch (e: Throwable) {
        ABLogger.errorWithThrowable(
            "Can't start activity - ${destination.simpleName}",
            e
        )
    }
}
