/*
 * Creates the Android view for an Exponea content-block placeholder from a Context.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import android.content.Context
import android.view.View
import com.exponea.sdk.Exponea

internal class ExponeaPlaceholderFactory(
    private val placeholderId: String
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // A null result from the SDK becomes an empty View, so a view is always returned.
        return Exponea.getInAppContentBlocksPlaceholder(placeholderId, context) ?: View(context)
    }

}
