/*
 * Shows a toolbar share button that opens the system share sheet with a text message and an
 * attached image URI. Each tap first copies the image into the app's files directory, then gets a
 * content URI for it through FileProvider. It builds a send intent and wraps it in a chooser. When
 * the user picks a target, the chooser fires a broadcast to ShareBroadcastReceiver carrying the
 * sku and product content type for analytics.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider

import com.lansafen.mobile.common.ui.widgets.appbar.ActionIconButton
import com.lansafen.mobile.common.utils.file_provider.AppFileProvider
import com.lansafen.mobile.features.analytics.model.AnalyticsShare
import com.lansafen.mobile.features.analytics.receiver.ShareBroadcastReceiver
import com.lansafen.mobile.features.product_details.impl.R

import kotlinx.coroutines.launch

@Composable
fun ShareIconButton(
    modifier: Modifier,
    sku: String,
    shareMessage: String,
) {
    val context: Context = LocalContext.current
    // The coroutine scope lets the file copy run inside a coroutine, so it can suspend, before the
    // intents are built.
    val coroutineScope = rememberCoroutineScope()
    ActionIconButton(
        modifier = modifier,
        iconRes = R.drawable.ic_share_toolbar,
        onClick = {
            coroutineScope.launch {
                // Prepares the thumbnail file that is attached to the share intent
                AppFileProvider.copyFromRawToFiles(context)
                // FileProvider.getUriForFile throws IllegalArgumentException if no provider is
                // registered under this authority, or if the file lies outside its configured
                // paths.
                val authority = "${context.applicationContext.packageName}.provider"
                val uri: Uri =
                    FileProvider.getUriForFile(context, authority, context.filesDir.resolve("app_thumbnail.png"))
                // The URI is put in ClipData so that FLAG_GRANT_READ_URI_PERMISSION covers it and
                // the receiving app can read the file.
                val clip = ClipData.newRawUri("", uri)
                val sharingIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                    putExtra(Intent.EXTRA_TITLE, shareMessage)
                    setClipData(clip)
                    // Assigning flags replaces any flags set earlier and leaves only the read
                    // grant.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    type = "text/plain"
                }
                // The item id and content type travel as extras, and the receiver reads them back
                // when the system reports the chosen target.
                val analyticsIntent = Intent(context, ShareBroadcastReceiver::class.java).apply {
                    putExtra("EXTRA_KEY_ITEM_ID", sku)
                    putExtra(
                        "EXTRA_KEY_CONTENT_TYPE",
                        AnalyticsShare.ContentType.PRODUCT.name,
                    )
                }
                // With an IntentSender, the chooser sends the broadcast after a target is picked.
                // FLAG_MUTABLE lets the system add the chosen component to the intent.
                // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of an existing
                // PendingIntent, so each tap reports the current sku.
                val chooserIntent = Intent.createChooser(
                    sharingIntent,
                    null,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        analyticsIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ).intentSender,
                )
                // The Context is taken from the composition, so the chooser is started from
                // whatever context hosts this composable.
                context.startActivity(chooserIntent)
            }
        }
    )

}
