package com.lansafen.mobile.common.ui.annotated_string

import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource

/** Receives taps on spanned text: a web page span, a clickable span, or the text outside spans. */
interface SpanClickListener {
    fun onWebPageSpan(webPageResource: LocalisedWebResource)
    fun onClickableSpan(span: String)
    fun onClick()
}

/** A listener that only reacts to web page spans. */
class SpanClickListenerImpl(
    private val onWebLinkClicked: (LocalisedWebResource) -> Unit,
) : SpanClickListener {
    override fun onWebPageSpan(webPageResource: LocalisedWebResource) = onWebLinkClicked(webPageResource)
    override fun onClickableSpan(span: String) = Unit
    override fun onClick() = Unit
}
