package com.lansafen.mobile.common.ui.web_page

import android.content.Context
import androidx.annotation.StringRes
import com.lansafen.mobile.common.ui.R

/** The shop's own web pages (legal texts, help, programmes), each with its title and path. */
enum class LocalisedWebResource(@StringRes val headline: Int, val path: String) {
    IMPRINT(R.string.web_page_imprint, "imprint"),
    DATA_PROTECTION(R.string.web_page_data_protection, "data-protection"),
    WEB_ANALYSE_SOCIAL_MEDIA(R.string.web_page_web_analyse_social_media, "web-analysis-social-media"),
    AGB(R.string.web_page_agb, "terms-and-conditions"),
    ORDER(R.string.web_page_order, "ordering"),
    PAYMENT_METHOD(R.string.web_page_payment_method, "payment-methods"),
    DELIVERY_AND_SHIPPING(R.string.web_page_delivery_and_shipping, "delivery-and-shipping"),
    REVOCATION(R.string.web_page_revocation, "revocation"),
    FAQ(R.string.web_page_faq, "faq"),
    CONTACT_FORM(R.string.web_page_contact_form, "contact"),
    COOKIES(R.string.web_page_cookies, "cookies"),
    PAYBACK(R.string.web_page_payback, "payback"),
    RECOMMEND(R.string.web_page_recommend, "recommend"),
    ;

    /** The page as one of the shop's own pages, titled in the app's language. */
    fun toAsamWebPage(context: Context): AsamWebPage =
        AsamWebPage(headline = context.getString(headline), path = path)
}
