/*
 * Draws a support-hotline card that opens the dialer on tap and shows opening hours taken from an
 * HTML description. HotlineCard passes the description and the localized order and service-team
 * labels to findLabeledValue. Each value found gets a TextInfoUi row beneath the bold phone row
 * from TextInfoUiBold. If neither label matches, the whole description is shown as plain text
 * instead. The card is drawn only when the phone number or the description is non-empty.
 */
package com.lansafen.mobile.features.auth.impl.ui.hotline_card

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.auth.impl.R

@Composable
fun HotlineCard(
    modifier: Modifier,
    supportHotline: SupportHotlineItem
) {
    // The intent is rebuilt on every recomposition from the number as given. ACTION_DIAL only
    // fills the number into the dialer and does not place the call.
    val intent: Intent =
        Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${supportHotline.phoneNumber}"))
    val context = LocalContext.current
    val orderTitleText = stringResource(id = R.string.hotline_order)
    val orderValueText = findLabeledValue(supportHotline.description, orderTitleText)
    val serviceTitleText = stringResource(id = R.string.hotline_serviceteam)
    val serviceValueText = findLabeledValue(supportHotline.description, serviceTitleText)
    // When both fields are empty nothing is emitted, so the caller's modifier has no effect.
    if (supportHotline.phoneNumber.isNotEmpty() || supportHotline.description.isNotEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .clip(RoundedCornerShape(ABDimens.cornerRadiusLarge))
                .background(ColorPalette.surfaceBackground, shape = RectangleShape)
                .clickable(enabled = supportHotline.phoneNumber.isNotEmpty()) {
                    // startActivity throws when no activity can handle the intent, for example on
                    // a device without a dialer. runCatching turns that crash into a logged error
                    // and otherwise ignores the tap.
                    kotlin.runCatching {
                        ContextCompat.startActivity(context, intent, null)
                    }.onFailure { ABLogger.errorWithThrowable("Can't resolve activity to dial the number.", it) }
                }
                .padding(horizontal = ABDimens.margin16, vertical = ABDimens.dp12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With an empty number, TextInfoUiBold draws none of its texts and leaves only a
            // padded empty row.
            TextInfoUiBold(stringResource(id = R.string.callback_telephone), supportHotline.phoneNumber)
            if (orderValueText.isNotEmpty()) {
                TextInfoUi(stringResource(id = R.string.hotline_order), orderValueText)
            }
            if (serviceValueText.isNotEmpty()) {
                TextInfoUi(stringResource(id = R.string.hotline_serviceteam), serviceValueText)
            }
            // This is the fallback for a description without either label line. Its HTML is
            // converted and its tags are dropped, so a <br /> becomes a line break.
            if (orderValueText.isEmpty() && serviceValueText.isEmpty()) {
                TextBody1(
                    modifier = Modifier.padding(vertical = ABDimens.dp10),
                    text = HtmlCompat.fromHtml(supportHotline.description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                    color = ColorPalette.primaryDark,
                )
            }
        }
    }
}

@Composable
fun TextInfoUi(
    title: String,
    body: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(vertical = ABDimens.dp10)
    ) {
        val (titleRef, bodyRef) = createRefs()
        // An empty body skips both texts, so the row still takes up its vertical padding but shows
        // nothing.
        if (body.isNotEmpty()) {
            TextBody1(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start)
                    },
                text = title,
                color = ColorPalette.primaryDark
            )
            // The barrier follows the end of the title, so the body starts right after the title
            // whatever the title's length. fillToConstraints then wraps the body within the width
            // that is left up to the parent's end.
            val barrier = createEndBarrier(titleRef)
            TextBody1(
                modifier = Modifier
                    .constrainAs(bodyRef) {
                        start.linkTo(barrier)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                text = body,
                color = ColorPalette.primaryDark
            )
        }
    }
}

@Composable
fun TextInfoUiBold(
    title: String,
    body: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(vertical = ABDimens.dp10)
    ) {
        val (titleRef, bodyRef, captionRef) = createRefs()
        // The barrier can be created before titleRef is constrained, because constraints are
        // resolved only after the whole block has run.
        val barrier = createEndBarrier(titleRef)
        if (body.isNotEmpty()) {
            TextSubtitle1Bold(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start)
                    },
                text = title,
                color = ColorPalette.primaryDark
            )
            TextSubtitle1Bold(
                modifier = Modifier
                    .constrainAs(bodyRef) {
                        // The body has no end constraint, so a long number keeps its own width
                        // instead of wrapping.
                        start.linkTo(barrier)
                    },
                text = body,
                color = ColorPalette.primaryDark
            )

            // The caption starts where the number starts and sits just below it. It fills to the
            // parent's end, so longer hint text wraps under the number rather than under the
            // title.
            TextCaption(
                modifier = Modifier
                    .constrainAs(captionRef) {
                        start.linkTo(barrier)
                        top.linkTo(bodyRef.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(id = R.string.order_hint_caption),
                color = ColorPalette.primaryDark,
            )
        }
    }
}

/**
 * Converts the HTML to text, splits it into lines and takes the first line that starts with the
 * label followed by a space. It returns that line with every occurrence of "label " removed, not
 * just the leading one. For example, label "A:" and line "A: 8 to 22" give "8 to 22". Empty input,
 * or input with no matching line, gives "".
 */
fun findLabeledValue(input: String, label: String): String {
    val converted = HtmlCompat.fromHtml(input, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val orderStringDescription = converted.lines().firstOrNull { it.startsWith("$label ") }
    return orderStringDescription?.replace("$label ", "") ?: ""
}

@Preview(showBackground = true)
@Composable
private fun HotlineCardPreview() {
    // The sample description puts two labeled lines together with <br />, which exercises the line
    // splitting in findLabeledValue.
    HotlineCard(
        modifier = Modifier.wrapContentWidth(),
        supportHotline = SupportHotlineItem(
            phoneNumber = "1234567890",
            description = "Bestellung: Mo. bis So. von 8 bis 22 Uhr <br /> Serviceteam: Mo. bis Fr. von 10 bis 15 Uhr"
        )
    )
}
