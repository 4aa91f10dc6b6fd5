@file:JvmName("WebPageKt")

package com.lansafen.mobile.common.ui.web_page

import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource.*

val localisedWebResources = listOf(
    IMPRINT,
    DATA_PROTECTION,
    WEB_ANALYSE_SOCIAL_MEDIA,
    AGB,
    ORDER,
    PAYMENT_METHOD,
    DELIVERY_AND_SHIPPING,
    REVOCATION,
    FAQ,
    CONTACT_FORM,
    COOKIES,
)
