/*
 * Renders a product price as Compose text: the current amount formatted with the given locale and
 * currency code, optionally preceded by the price_from string, and optionally followed by a
 * struck-through previous price labelled with price_normal. PricePanel measures the font scale and
 * hands the same prefix, amount, locale, currency and exPrice to either PricesInColumn or
 * PricesInRow. Both of those compose CurrentPrice and then ExPrice, so the ordering and the
 * tagging stay identical between layouts. PricePanelProductDetail is a separate single-row variant
 * that renders the previous price only when one exists.
 */
package com.lansafen.mobile.common.ui.widgets.price_panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.alphaIf
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.formatters.formatCurrency
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.ui.theme.TextCaptionStrikethrough
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.theme.TextOverlinePlus
import com.lansafen.mobile.common.ui.theme.TextOverlinePlusSemiBold
import com.lansafen.mobile.common.ui.theme.TextOverlinePlusStrikethrough
import com.lansafen.mobile.common.ui.theme.TextPageHeader
import java.util.Locale

/**
 * Preview with German locale and euro values; the layout it shows depends on the preview font
 * scale, since PricePanel switches on fontScale.
 */
@Composable
@Preview
fun PricePanelBigFontPreview() {
    PricePanel(
        amount = 33.55,
        currencyCode = "EUR",
        label = "2,570,00 \u20ac / l",
        locale = Locale.GERMANY,
        exPrice = 44.55,
        showPrefix = false,
    )
}

@Composable
@Preview
fun PricePanelPreview() {
    PricePanel(
        amount = 33.55,
        currencyCode = "EUR",
        label = "2,570,00 \u20ac / l",
        locale = Locale.GERMANY,
        exPrice = 44.55,
        showPrefix = false,
    )
}

@Composable
@Preview
fun PricePanelProductDetailPreview() {
    PricePanelProductDetail(
        amount = 33.55,
        currencyCode = "EUR",
        locale = Locale.GERMANY,
        exPrice = 44.55,
        showPrefix = false
    )
}

/**
 * Stacks the price block above an optional label line, bottom-arranged and horizontally aligned by
 * alignment.
 */
@Composable
fun PricePanel(
    modifier: Modifier = Modifier,
    exPrice: Double? = null,
    alignment: Alignment.Horizontal = Alignment.Start,
    showPrefix: Boolean = false,
    amount: Double,
    currencyCode: String,
    label: String?,
    locale: Locale,
) {
    // Any scale above 1 counts: fontScale 1.15 selects the column layout, while exactly 1.0 keeps
    // the row.
    val isBigFontUser = LocalDensity.current.fontScale > 1f
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = alignment,
    ) {
        // The trailing space separates the prefix from the amount; with showPrefix false the
        // prefix is empty and CurrentPrice shows only the formatted amount.
        val prefix = if (showPrefix) "${stringResource(id = R.string.price_from)} " else ""
        if (isBigFontUser) PricesInColumn(prefix, amount, locale, currencyCode, exPrice)
        else PricesInRow(prefix, amount, locale, currencyCode, exPrice)
        // A null label still emits a text element, with empty text.
        TextOverlinePlus(
            modifier = Modifier,
            text = label ?: "",
            color = ColorPalette.k
        )
    }
}

/**
 * Unlike PricePanel, this variant ignores font scale, always uses one Row, and uses the larger
 * page-header style for the amount.
 */
@Composable
fun PricePanelProductDetail(
    modifier: Modifier = Modifier,
    exPrice: Double? = null,
    showPrefix: Boolean = false,
    amount: Double,
    currencyCode: String,
    locale: Locale,
) {
    // Resolved outside the Row so the same prefix string feeds the header text.
    val prefix = if (showPrefix) "${stringResource(id = R.string.price_from)} " else ""
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The amount color depends only on whether exPrice is null: n without a previous price, b
        // with one, matching CurrentPrice.
        TextPageHeader(
            text = "$prefix${amount.formatCurrency(locale, currencyCode)}",
            color = if (exPrice == null) ColorPalette.n
                else ColorPalette.b,
            modifier = Modifier
                .alignByBaseline()
                .resourceTag(R.string.price_panel_price_tag),
        )
        Spacer(modifier = Modifier.width(ABDimens.PaddingMedium))
        // Here the previous-price pair is omitted entirely when exPrice is null, whereas ExPrice
        // in PricePanel is always composed.
        if (exPrice != null) {
            TextCaptionSemiBold(
                text = stringResource(id = R.string.price_normal),
                color = ColorPalette.k,
                modifier = Modifier
                    .alignByBaseline()
                    .padding(end = ABDimens.PaddingSmall),
            )
            TextCaptionStrikethrough(
                text = exPrice.formatCurrency(locale, currencyCode),
                modifier = Modifier.alignByBaseline(),
                color = ColorPalette.k,
            )
        }
    }
}

/**
 * Called directly inside PricePanel's Column, so CurrentPrice, the spacer and ExPrice are placed
 * one under another.
 */
@Composable
private fun PricesInColumn(
    prefix: String,
    amount: Double,
    locale: Locale,
    currencyCode: String,
    exPrice: Double?,
) {
    CurrentPrice(
        label = prefix,
        amount = amount,
        locale = locale,
        currencyCode = currencyCode,
        exPrice = exPrice,
        modifier = Modifier.resourceTag(R.string.price_panel_detail_price_tag),
    )
    Spacer(modifier = Modifier.width(ABDimens.PaddingMedium))
    ExPrice(
        locale = locale,
        currencyCode = currencyCode,
        price = exPrice,
        modifier = Modifier.padding(end = ABDimens.PaddingSmall),
    )
}

/**
 * Puts current and previous price on one line, baseline-aligned so text of different sizes lines
 * up.
 */
@Composable
private fun PricesInRow(
    prefix: String,
    amount: Double,
    locale: Locale,
    currencyCode: String,
    exPrice: Double?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // alignByBaseline is only available within the Row scope, which is why the column layout
        // passes only the resource tag.
        CurrentPrice(
            label = prefix,
            amount = amount,
            locale = locale,
            currencyCode = currencyCode,
            exPrice = exPrice,
            modifier = Modifier
                .alignByBaseline()
                .resourceTag(R.string.price_panel_detail_price_tag),
        )
        Spacer(modifier = Modifier.width(ABDimens.PaddingMedium))
        ExPrice(
            locale = locale,
            currencyCode = currencyCode,
            price = exPrice,
            modifier = Modifier
                .alignByBaseline()
                .padding(end = ABDimens.PaddingSmall),
        )
    }
}

/**
 * Shared by both layouts; the caller supplies the modifier so each layout can add its own
 * alignment while keeping the same test tag.
 */
@Composable
private fun CurrentPrice(
    modifier: Modifier,
    label: String,
    amount: Double,
    locale: Locale,
    currencyCode: String,
    exPrice: Double?,
) {
    TextHeadline1(
        text = "$label${amount.formatCurrency(locale, currencyCode)}",
        color = if (exPrice == null) ColorPalette.n
        else ColorPalette.b,
        modifier = modifier,
    )
}

/**
 * Always emits both the price_normal caption and the previous price, even for a null price; in
 * that case each text gets alphaIf(true) rather than being removed, so the row keeps its place in
 * the layout.
 */
@Composable
private fun ExPrice(
    modifier: Modifier,
    price: Double?,
    locale: Locale,
    currencyCode: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        TextOverlinePlusSemiBold(
            text = stringResource(id = R.string.price_normal),
            color = ColorPalette.k,
            modifier = Modifier
                .alignByBaseline()
                .alphaIf(price == null),
        )
        // price stays nullable here, so formatCurrency is called on a Double? receiver.
        TextOverlinePlusStrikethrough(
            text = price.formatCurrency(locale, currencyCode),
            modifier = Modifier
                .alignByBaseline()
                .alphaIf(price == null),
            color = ColorPalette.k,
        )
    }
}
