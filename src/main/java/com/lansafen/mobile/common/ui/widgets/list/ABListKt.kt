/*
 * Shows a scrolling list of ABListItem entries, with an optional header before them and an
 * optional footer after them, each stretched to the list's width. Every item is drawn by the
 * caller's listItemUI inside a white box that centres it. Items flagged isDeleted stay in the data
 * and collapse out of view with a one-second shrink.
 */
package com.lansafen.mobile.common.ui.widgets.list

import androidx.compose.foundation.lazy.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun ABList(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    header: @Composable (() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    items: List<ABListItem>,
    listItemUI: @Composable (ABListItem) -> Unit
) {
    // contentPadding applies to the whole scrolling content, so it spaces the header and footer as
    // well as the items.
    LazyColumn(modifier = modifier, contentPadding = contentPadding) {
        header?.let {
            // The header and footer have fixed keys, but items get no key, so they are tracked by
            // position.
            item(key = "header") {
                Box(modifier = Modifier.fillParentMaxWidth()) {
                    header()
                }
            }
        }

        // After the shrink finishes, a deleted item has zero height but stays in the list until it
        // is removed from items.
        items(items) { item ->
            // Hidden items collapse out of the list instead of disappearing at once
            AnimatedVisibility(
                visible = !item.isDeleted,
                enter = expandVertically(),
                exit = shrinkVertically(
                    animationSpec = tween(
                        durationMillis = 1000
                    )
                ),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        color = Color.White,
                        shape = RectangleShape,
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    listItemUI(item)
                }
            }
        }

        footer?.let {
            item(key = "footer") {
                Box(modifier = Modifier.fillParentMaxWidth()) {
                    footer()
                }
            }
        }
    }
}
