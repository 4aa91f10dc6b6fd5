/*
 * Builds the legal-information section: a headline followed by one clickable row per localised web
 * resource, with dividers between rows. Each row converts its resource to a web page up front. On
 * tap, the row either hands that page to the caller's callback or, for the cookie entry, opens the
 * consent dialog through an injected component. The context is read once and shared by the page
 * conversion and the dialog.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.legal_pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent

import org.koin.java.KoinJavaComponent.inject

@Composable
fun LegalPagesItems(
    modifier: Modifier, itemList: List<LocalisedWebResource>,
    onLegalPageItemClicked: (AsamWebPage) -> Unit
) {
    val context = LocalContext.current
    // Resolved through a lazy Koin delegate, so the component is only looked up when the cookie
    // row is tapped.
    val cookieConsentComponent: CookieConsentComponent by inject(CookieConsentComponent::class.java)

    Column(
        modifier = modifier.background(color = ColorPalette.h, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeadline1(
            text = stringResource(id = R.string.legal_info),
            modifier = Modifier
                .background(color = ColorPalette.h, shape = RectangleShape)
                .padding(start = ABDimens.d, top = ABDimens.i, bottom = ABDimens.e)
                .fillMaxWidth()
        )
        // The page is built for every row during composition, including the cookie row, whose page
        // the click handler never passes on.
        itemList.forEachIndexed { index, it ->
            val asamWebPage = it.toAsamWebPage(context)
            LegalPageItemView(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                label = stringResource(id = it.headline),
                onClick = {
                    // Cookie settings open the consent dialog instead of a web page
                    if (it == LocalisedWebResource.COOKIES) {
                        cookieConsentComponent.showConsentDialog(context)
                    } else {
                        onLegalPageItemClicked(asamWebPage)
                    }
                }
            )
            // Dividers go only between rows. With three items, indexes 0 and 1 get a divider and
            // index 2 (lastIndex) gets none. An empty list draws only the headline.
            if (index != itemList.lastIndex) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = ABDimens.d))
            }
        }
    }
}
