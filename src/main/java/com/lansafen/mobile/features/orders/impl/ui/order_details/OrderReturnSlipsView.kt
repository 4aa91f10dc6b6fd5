/*
 * Shows a tappable return-slip card for an order that opens the slip file already downloaded, or
 * else asks the order details view model to download it. OrderReturnSlipsView keeps the downloaded
 * File in remembered state, and its click handler checks that file with exists() to pick between
 * opening and downloading. ReturnSlipItemUI stacks a bold title over caller-supplied content and
 * supplies both text columns of the card's row.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import android.app.PendingIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.core.notification_utils.createFileViewPendingIntent
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.vm.OrderDetailsViewModel
import java.io.File

@Composable
internal fun OrderReturnSlipsView(
    modifier: Modifier,
    returnedDate: String,
    productNames: List<String>,
    orderId: Int?,
    returnId: Int?
) {
    val viewModel: OrderDetailsViewModel = mavericksViewModel()
    // remember keeps the file across recompositions only while this composable stays in the
    // composition, so once it leaves, the next tap downloads the slip again.
    val state = remember { mutableStateOf(File("")) }
    val appContext = LocalContext.current
    // Inside this block this is the content padding, which gives the row's horizontal and vertical
    // padding and, through this@with, the icon's top and end padding.
    with(ABDimens.contentPadding) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(ABDimens.cornerRadius))
                .clickable {
                    // Opens the already downloaded slip, otherwise downloads it first
                    if (state.value.exists()) {
                        // When the stored file is on disk, a view intent is built for it and sent,
                        // so a repeat tap opens the slip without downloading it again.
                        val pendingIntent: PendingIntent =
                            createFileViewPendingIntent(
                                appContext,
                                state.value
                            )
                        try {
                            // send throws CanceledException when the pending intent has been
                            // cancelled; it is caught and logged so the tap does not crash.
                            pendingIntent.send()
                        } catch (e: PendingIntent.CanceledException) {
                            ABLogger.error("Download order's return slip failed:" + e.localizedMessage)
                        }
                    } else if (orderId != null && returnId != null) {
                        // The download starts only when both ids are present and returns a
                        // nullable file. Only a non-null file is stored, so a failed download
                        // leaves the state as it was and the next tap tries again. The
                        // notification is shown either way with whatever file came back.
                        viewModel.downloadReturnSlip(pincode = returnId, orderId = orderId) { file: File? ->
                            if (file != null) state.value = file
                            showCustomNotification(
                                appContext,
                                file
                            )
                        }
                    }
                }
                .background(ColorPalette.cardBackground)
                .padding(
                    horizontal = this,
                    vertical = this
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weighted children share the width left after the unweighted icon, 60 to 40 here.
            // Each product name is cut to one ellipsised line.
            ReturnSlipItemUI(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().weight(0.6f),
                title = stringResource(R.string.order_details_activity_return_slips_returned_on, returnedDate),
                content = {
                    productNames.forEach { product ->
                        TextBody(
                            Modifier.wrapContentSize().padding(
                                top = ABDimens.itemSpacing,
                                end = ABDimens.contentPadding
                            ),
                            text = product,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            )
            // The empty content lambda leaves this column with just its title.
            ReturnSlipItemUI(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top).weight(0.4f),
                title = stringResource(R.string.order_details_activity_return_slips_download_return_slip),
                content = {}
            )
            // The icon has no weight, so the row measures it first at its natural size plus
            // padding.
            ResourceIcon(
                id = R.drawable.ic_download,
                modifier = Modifier.wrapContentSize().padding(
                    start = ABDimens.itemSpacing,
                    top = this@with,
                    end = this@with
                )
            )
        }
    }
}

@Composable
internal fun ReturnSlipItemUI(
    modifier: Modifier,
    title: String,
    content: @Composable () -> Unit
) {
    // The title sits above the content, both aligned to the top and start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextSubtitle1Bold(modifier = Modifier.wrapContentSize(), text = title)
        content()
    }
}
