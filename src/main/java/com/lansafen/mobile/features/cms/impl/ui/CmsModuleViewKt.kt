/*
 * Renders one CMS module as a vertical Compose column whose background is the module's color.
 * CmsModuleView reads the module's fields and composes them in a fixed order: header, image, HTML
 * description, a product list in the layout the module asks for, then an optional call-to-action
 * button. Spacers of ABDimens.sectionSpacing go between these sections only when the section they
 * follow or precede has content. Every click, on the image, a product, the list action or the
 * button, is turned into a Target and passed to one onTarget callback supplied by the caller.
 */
package com.lansafen.mobile.features.cms.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.parseColor
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.interaction_sources.NoRippleInteractionSource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextHeadline
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.web_view.HTMLView
import com.lansafen.mobile.features.cms.impl.model.CmsContentItem
import com.lansafen.mobile.features.cms.impl.model.ImageData
import com.lansafen.mobile.features.cms.impl.model.LayoutType
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.ui.ProductCarousel
import com.lansafen.mobile.features.product_card.ui.ProductColumn
import com.lansafen.mobile.features.product_details.impl.details.ui.ProductGrid

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Returns early only on null, so an empty string still composes an HTMLView. Its padding has no
 * bottom edge, because the caller adds any spacing below.
 */
@Composable
public fun Description(description: String?): Unit {
    if (description == null) { return; }
    HTMLView(
        modifier = Modifier.padding(
            start = ABDimens.contentPadding,
            top = ABDimens.contentPadding,
            end = ABDimens.contentPadding
        ),
        htmlBody = description,
        cssFile = "home_module_description.css"
    )
}

/**
 * The aspect ratio is width divided by height, so an image of 1060 by 274 gives about 3.87. The
 * image is cropped to fill that box. The spacer after it is added only when the image data exists.
 */
@Composable
public fun Media(data: ImageData?, onTarget: () -> Unit): Unit {
    if (data == null) { return; }
    NetworkImage(
        url = data.url,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ABDimens.horizontalPadding)
            .aspectRatio(data.width.toFloat() / data.height)
            .clickable(onClick = onTarget),
        contentScale = ContentScale.Crop
    )
    Spacer(Modifier.height(ABDimens.sectionSpacing))
}

/**
 * Shows nothing, and adds no spacer, only when both texts are null. If either one is present, it
 * is drawn and the spacer follows.
 */
@Composable
public fun Header(title: String?, subtitle: String?): Unit {
    if (title == null && subtitle == null) { return; }
    if (title != null) {
        TextHeadline(
            modifier = Modifier.padding(horizontal = ABDimens.horizontalPadding),
            text = title,
            fontWeight = FontWeight.SemiBold,
            fontSize = 32.sp,
            lineHeight = 36f
        )
    }
    if (subtitle != null) {
        TextBody(
            modifier = Modifier.padding(horizontal = ABDimens.horizontalPadding),
            text = subtitle
        )
    }
    Spacer(Modifier.height(ABDimens.sectionSpacing))
}

/**
 * The button is always shown. When target is null its click does nothing, and no ripple is drawn.
 */
@Composable
public fun CTA(target: Target?, label: String, moduleColor: Color, onTarget: (Target) -> Unit): Unit {
    // Without a target the button gets no ripple feedback
    val interactionSource: MutableInteractionSource = remember(target == null) {
        // remember is keyed on whether a target exists, so the choice is made again when target
        // changes between null and non-null.
        if (target == null) NoRippleInteractionSource() else MutableInteractionSource()
    }
    OutlinedTextIconButton(
        modifier = Modifier
            .padding(horizontal = ABDimens.horizontalPadding)
            .fillMaxWidth(),
        text = label,
        interactionSource = interactionSource,
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = moduleColor),
        onClick = { if (target != null) onTarget(target) }
    )
}

/**
 * Sections are composed top to bottom: header, media, description, product layout, then the CTA.
 * The caller's onTarget receives every navigation Target.
 */
@Composable
public fun CmsModuleView(modifier: Modifier = Modifier, module: CmsContentItem.Module, onTarget: (Target) -> Unit): Unit {
    // parseColor is given ColorPalette.moduleBackground as the fallback. The !! throws if the call
    // still returns null. The same color is also used later as the CTA button background.
    val moduleColor: Color = parseColor(module.backgroundColor, ColorPalette.moduleBackground)!!
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(moduleColor, RectangleShape)
    ) {
        val imageData = module.imageData
        val subtitle = module.subtitle
        val title = module.title
        // The top spacer appears if any of the header or image fields is set. A module with only a
        // description or products starts flush at the top.
        if (title != null || subtitle != null || imageData != null) {
            Spacer(Modifier.height(ABDimens.sectionSpacing))
        }
        Header(title, subtitle)
        // Tapping the image forwards ctaTarget only when it is non-null, so the image goes to the
        // same place as the CTA button.
        Media(imageData) { module.ctaTarget?.let(onTarget) }
        val description = module.description
        Description(description)
        val ctaText = module.ctaText
        val products = module.products
        // Because && binds tighter than ||, this spacer is added when both description and
        // products are non-empty, or whenever ctaText exists. For example, a description with no
        // products and no CTA text gets no spacer here.
        if (!description.isNullOrEmpty() && !products.isNullOrEmpty() || ctaText != null) {
            Spacer(Modifier.height(ABDimens.sectionSpacing))
        }
        // Stays null without a listTarget. The grid and carousel receive this null directly. The
        // column gets a lambda that then does nothing.
        val onTargetClicked: (() -> Unit)? = if (module.listTarget != null) {
            { onTarget(module.listTarget) }
        } else {
            null
        }
        // A null product list becomes empty, so the chosen layout is still composed. Every layout
        // type other than COLUMN and GRID_2C falls through to the carousel.
        when (module.layoutType) {
            LayoutType.COLUMN -> {
                // Unlike the grid and carousel, the column takes non-null title and subtitle, so
                // missing values are passed as empty strings. Item clicks go to product details by
                // SKU in all three layouts.
                ProductColumn(
                    Modifier.padding(horizontal = ABDimens.contentPadding),
                    6.dp,
                    module.listTitle.orEmpty(),
                    products ?: emptyList(),
                    module.listSubtitle.orEmpty(),
                    onItemClicked = { item: ProductCardItem ->
                        onTarget(Target.ProductDetails(item.sku))
                    },
                    onAction = { onTargetClicked?.invoke() }
                )
            }
            LayoutType.GRID_2C -> {
                ProductGrid(
                    Modifier.padding(horizontal = ABDimens.gridPadding),
                    module.listTitle,
                    products ?: persistentListOf(),
                    onItemClicked = { item: ProductCardItem ->
                        onTarget(Target.ProductDetails(item.sku))
                    },
                    targetLabel = module.listSubtitle,
                    onTargetLabelClicked = onTargetClicked
                )
            }
            else -> {
                ProductCarousel(
                    Modifier,
                    title = module.listTitle,
                    items = (products ?: emptyList()).toImmutableList(),
                    onItemClicked = { item: ProductCardItem ->
                        onTarget(Target.ProductDetails(item.sku))
                    },
                    subtitle = module.listSubtitle,
                    onAction = onTargetClicked
                )
            }
        }
        // The trailing spacer depends on non-empty products, even though an empty list still
        // composes its layout.
        if (!products.isNullOrEmpty()) {
            Spacer(Modifier.height(ABDimens.sectionSpacing))
        }
        // The button and its bottom spacer appear only when ctaText is non-null. The button still
        // appears without a ctaTarget, but then does nothing.
        if (ctaText != null) {
            CTA(module.ctaTarget, ctaText, moduleColor, onTarget)
            Spacer(Modifier.height(ABDimens.sectionSpacing))
        }
    }
}

/**
 * Preview of two modules stacked in a scrolling column, each followed by a 20 dp divider strip.
 */
@Preview(showBackground = true)
@Composable
public fun CmsPageModulePreview(): Unit {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // A minimal module with only a title, a color and the carousel layout. It exercises the
        // paths where most sections are skipped.
        CmsModuleView(
            module = CmsContentItem.Module(
                title = "Neuheiten",
                backgroundColor = "fee3d4",
                layoutType = LayoutType.CAROUSEL
            ),
            onTarget = {}
        )
        Spacer(
            Modifier
                .background(ColorPalette.dividerBackground, RectangleShape)
                .fillMaxWidth()
                .height(20.dp)
        )
        // A fuller module built with positional arguments, including image data of 1060 by 274,
        // HTML description markup and a ProductDetails CTA target.
        CmsModuleView(
            module = CmsContentItem.Module(
                "ahuhu XXL Tage",
                "Nur f\u00fcr kurze Zeit: Sichere Dir die limitierten XXL Gr\u00f6\u00dfen von ahuhu zum Sonderpreis!",
                ImageData("", 1060, 274),
                "<p><b>Muster MAGIC FINISH Make-up Mousse (30 ml)</b></p><p><b>Ein Make-up das sich\u00a0Deinem Hautton anpasst!</b>\u00a0Das Muster MAGIC FINISH Make-up Mousse Classic aus dem Hause musterkosmetik passt sich\u00a0individuell Deinem Hautton\u00a0an. Damit siehst Du super\u00a0nat\u00fcrlich\u00a0aus. Durch die\u00a0luftig-leichte Konsistenz\u00a0tr\u00e4gt sich die Mousse\u00a0seidig-weich\u00a0auf der Haut und verleiht Dir einen\u00a0<b>ebenm\u00e4\u00dfigen Teint</b>, ohne dabei aufzutragen.</p><p>MAGIC FINISH Make-up Mousse ist f\u00fcr\u00a0<b>alle Hauttypen</b>\u00a0geeignet und passt sich jedem Hautton individuell an. Selbst im Winter sorgt die leichte Make-up Mousse f\u00fcr eine\u00a0gesunde, frische Hautt\u00f6nung. Die geniale, luftig-leichte Mousse-Textur verh\u00e4lt sich wie eine\u00a0zweite, makellose Haut.\u00a0</p><p>Unebenheiten, F\u00e4ltchen und R\u00f6tungen werden sofort kaschiert und die Haut sieht wunderbar ebenm\u00e4\u00dfig aus.\u00a0<b>Puder</b>\u00a0wird \u00fcberfl\u00fcssig, da Magic Finish die Haut den ganzen Tag\u00a0<b>sanft mattiert</b>. Als\u00a0<b>Concealer</b>\u00a0zaubert Magic Finish sogar Augenschatten einfach weg. Das kleine Wunder kann \u00fcber jeder Tagescreme oder Serum aufgetragen werden.\u00a0</p><p>Das Make-up ist ein\u00a0internationaler Bestseller\u00a0und bekannt aus der TV Werbung auf Pro7, VOX und SIXX.</p>",
                "ahuhu XXL Tage",
                Target.ProductDetails(""),
                "ffccb7",
                layoutType = LayoutType.CAROUSEL
            ),
            onTarget = {}
        )
        Spacer(
            Modifier
                .background(ColorPalette.dividerBackground, RectangleShape)
                .fillMaxWidth()
                .height(20.dp)
        )
    }
}
