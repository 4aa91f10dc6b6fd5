/*
 * Builds six composable lambdas once, when the object is first loaded, and keeps each as a static
 * singleton so every caller shares the same ComposableLambda instance.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsProductCardKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(1196988091, false, ProductCardsPreviewLambda.productCardsPreview)

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(-1126903301, false, StoreRegionProviderLambda.storeRegionProvider)

    @JvmField
    val lambda3: ComposableLambda = composableLambdaInstance(1321697558, false, ProductCardLambda3)

    @JvmField
    val lambda4: ComposableLambda = composableLambdaInstance(1032117334, false, StoreRegionProviderContentLambda.storeRegionProviderContent)

    @JvmField
    val lambda5: ComposableLambda = composableLambdaInstance(-133247776, false, ProductCardLambda5)

    @JvmField
    val lambda6: ComposableLambda = composableLambdaInstance(1571596704, false, ProductCardLambda6)
}
