package com.lansafen.mobile.features.orders.impl.ui.order_details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.Track

internal class TrackItemContent(
    private val context: Context,
    private val tracks: List<Track>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val track = tracks[index]
        // The Intent is remembered per tracking link, so it is rebuilt only when the link
        // changes. A missing track number is shown as an empty string.
        val intent = remember(track.trackingLink) { Intent(Intent.ACTION_VIEW, Uri.parse(track.trackingLink)) }
        OrderShipmentItem(
            shipmentProvider = stringResource(R.string.track_order),
            shipmentNumber = track.trackNumber.orEmpty(),
            onclick = OpenActivityLambda(
                context = context,
                intent = intent,
            ),
        )
    }
}
