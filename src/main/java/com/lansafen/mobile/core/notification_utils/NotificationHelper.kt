/*
 * Wraps a file in a content URI and returns a pending intent that opens it for viewing, granting
 * the receiving app read access to that URI.
 */
package com.lansafen.mobile.core.notification_utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun createFileViewPendingIntent(context: Context, file: File): PendingIntent {
    // The authority must match a FileProvider declared as the package name plus ".provider", and
    // the file must lie in one of that provider's configured paths.
    val fileUri: Uri = FileProvider.getUriForFile(
        context,
        "${context.applicationContext.packageName}.provider",
        file
    )

    return PendingIntent.getActivity(
        context,
        0,
        Intent(Intent.ACTION_VIEW, fileUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        PendingIntent.FLAG_IMMUTABLE
    )
}
