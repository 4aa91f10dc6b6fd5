/*
 * Renders a full-width list row with an optional leading icon, a label, a description and an
 * optional trailing icon, with a divider along the bottom. The caller's modifier gets width,
 * click, padding and alpha added, and then becomes the outer Box. The private helpers each take a
 * bitmap or string plus a resource id; the bitmap or string wins when both are given, and nothing
 * is drawn when both are null. A tap passes the generic item back to onClick.
 */
package com.lansafen.mobile.common.ui.widgets.ild

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1Normal
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider

@Composable
fun <T> ILDItem(
    modifier: Modifier = Modifier,
    item: T? = null,
    @DrawableRes primaryIconResId: Int? = null,
    primaryIcon: ImageBitmap? = null,
    @DrawableRes secondaryIconResId: Int? = null,
    secondaryIcon: ImageBitmap? = null,
    @StringRes labelResId: Int? = null,
    labelText: String? = null,
    @StringRes descriptionResId: Int? = null,
    descriptionText: String? = null,
    enabled: Boolean = true,
    iconSize: Dp = ABDimens.defaultIconSize,
    onClick: ((T) -> Unit)? = null
) {
    // Clickable is applied before padding, so the horizontal padding area also responds to taps.
    modifier.fillMaxWidth()
        .clickable(onClick != null && enabled) { onClick?.let { item?.let { it1 -> it(it1) } } }
        .padding(horizontal = ABDimens.horizontalPadding)
        .alpha(if (enabled) 1f else 0.4f).run {
            // BottomCenter pins the divider to the bottom edge while the Row fills the Box. The
            // divider overlaps the Row's bottom vertical padding instead of adding height below
            // it.
            Box(
                modifier = this,
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(
                    modifier = Modifier.padding(vertical = ABDimens.contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    PrimaryIcon(
                        primaryIcon = primaryIcon,
                        primaryIconResId = primaryIconResId,
                        iconSize = iconSize
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = ABDimens.textPadding)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Label(labelText = labelText, labelResId = labelResId)
                        Description(
                            descriptionText = descriptionText,
                            descriptionResId = descriptionResId
                        )
                    }
                    SecondaryIcon(
                        modifier = Modifier.padding(horizontal = ABDimens.contentPadding),
                        secondaryIcon = secondaryIcon,
                        secondaryIconResId = secondaryIconResId
                    )
                }
                HorizontalDivider()
            }
        }
}

@Composable
private fun PrimaryIcon(
    primaryIcon: ImageBitmap?,
    @DrawableRes primaryIconResId: Int?,
    iconSize: Dp
) {
    // The icon is always square, with iconSize used for both width and height.
    iconSize.run {
        val modifier = Modifier.size(width = this, height = this)
        // The elvis operator falls back to the resource id only when no bitmap was passed. If both
        // are null, nothing is drawn and the icon takes no space.
        primaryIcon?.run {
            Image(
                bitmap = this,
                contentDescription = "ildPrimaryIcon",
                modifier = modifier
            )
        } ?: primaryIconResId?.let {
            ResourceImage(
                id = it,
                modifier = modifier,
                contentDescription = "ildPrimaryIcon"
            )
        }
    }
}

@Composable
private fun SecondaryIcon(
    modifier: Modifier = Modifier,
    secondaryIcon: ImageBitmap?,
    @DrawableRes secondaryIconResId: Int?
) {
    // Unlike the primary icon, no size is set here, so the image keeps its own size.
    secondaryIcon?.run {
        Image(
            bitmap = this,
            contentDescription = "ildSecondaryIcon",
            modifier = modifier
        )
    } ?: secondaryIconResId?.let {
        ResourceImage(
            id = it,
            modifier = modifier,
            contentDescription = "ildSecondaryIcon"
        )
    }
}

@Composable
private fun Label(
    labelText: String?,
    @StringRes labelResId: Int?
) {
    (labelText ?: labelResId?.run {
        stringResource(id = this)
    })?.run {
        // The label is limited to one line, while the description below it has no line limit.
        TextHeadline1Normal(text = this, maxLines = 1)
    }

}

@Composable
private fun Description(
    descriptionText: String?,
    @StringRes descriptionResId: Int?
) {
    (descriptionText ?: descriptionResId?.run {
        stringResource(id = this)
    })?.run {
        TextCaption(text = this)
    }
}

@Preview
@Composable
private fun ILDItemPreview() {
    // A local data class supplies a non-null item, so the preview's click path has a value to
    // pass.
    data class DataItem(
        val field: Int = 0
    )

    ILDItem(
        item = DataItem(),
        primaryIconResId = R.drawable.img_jpg_placeholder,
        secondaryIconResId = R.drawable.ic_like,
        labelResId = R.string.sample_text
    )
}
