/*
 * Draws a page heading as a vertical stack: a headline-styled title, and below it a body-styled
 * subtitle only when one is given.
 */
package com.lansafen.mobile.common.ui.widgets.headers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline1

@Composable
fun PageHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
) {
    Column(modifier = modifier) {
        TextHeadline1(
            modifier = Modifier.wrapContentHeight(),
            text = title
        )
        // A blank subtitle skips the second text entirely, so the column holds just the title.
        // This covers the default empty string and whitespace-only text.
        if (subtitle.isNotBlank()) {
            TextBody1(
                modifier = Modifier.wrapContentHeight(),
                text = subtitle
            )
        }
    }
}

@Preview
@Composable
fun PageHeaderPreview() {
    PageHeader(title = "Title", subtitle = "Some subtitle")
}
