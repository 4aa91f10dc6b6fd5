/*
 * Maps a tapped character offset to listener calls: annotations covering that offset dispatch by
 * tag, and an offset with none runs onClick.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.AnnotatedString
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource

internal class TextSpannedClickHandler(
    private val annotatedString: AnnotatedString,
    private val listener: SpanClickListener
): (Int) -> Unit {

    /**
     * For example, with a CLICKABLE annotation whose item is "terms" over offsets 10 to 15,
     * position 12 calls onClickableSpan("terms") and position 3 calls onClick().
     */
    override fun invoke(position: Int) {
        // The fallback fires only when no annotation covers the offset; annotations with unmatched
        // tags do nothing, because forEach returns Unit and never yields null.
        annotatedString.getStringAnnotations(position, position).takeIf {
            it.isNotEmpty()
        }?.forEach { range ->
            when(range.tag) {
                "WEB_PAGE" -> listener.onWebPageSpan(LocalisedWebResource.valueOf(range.item))
                "CLICKABLE" -> listener.onClickableSpan(range.item)
            }
        } ?: run {
            listener.onClick()
        }
    }
}
