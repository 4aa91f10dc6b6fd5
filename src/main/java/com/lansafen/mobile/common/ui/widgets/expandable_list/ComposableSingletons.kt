/*
 * Holds three composable lambdas that nest: surfaceLambda wraps expandableListContentLambda in a
 * Surface, which draws an ExpandableBox held open with expandedContentLambda as its body. Each
 * initializer reads the property declared above it, so their order must stay.
 */
package com.lansafen.mobile.common.ui.widgets.expandable_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$ExpandableListKt` {

    // Sample content shown while the box is expanded
    val expandedContentLambda: @Composable () -> Unit = {
        Column {
            Text("some text Expanded")
            Text("some text Expanded")
            Text("some text Expanded")
        }
    }

    /**
     * With onExpandedChange doing nothing, the box stays expanded whatever the user taps.
     */
    val expandableListContentLambda: @Composable () -> Unit = {
        ExpandableBox(
            modifier = Modifier.fillMaxWidth(),
            title = "A Title",
            shortContent = "content1...",
            expanded = true,
            onExpandedChange = {},
            content = expandedContentLambda
        )
    }

    val surfaceLambda: @Composable () -> Unit = {
        Surface(content = expandableListContentLambda)
    }
}
