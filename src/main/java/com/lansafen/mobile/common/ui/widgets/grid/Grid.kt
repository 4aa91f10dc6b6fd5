/*
 * Lays out children in equal-width columns, dealing them round-robin so child i lands in column i
 * % columns, below that column's earlier children. The measure policy is rebuilt only when columns
 * changes.
 */
package com.lansafen.mobile.common.ui.widgets.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit
) {
    val measurePolicy = remember(columns) {
        MeasurePolicy { measurables, constraints ->
            val columnWidth = constraints.maxWidth / columns
            val itemConstraints = constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)
            val placeables = measurables.map { measurable ->
                measurable.measure(itemConstraints)
            }
            val columnHeight = Array(columns) { 0 }
            placeables.forEachIndexed { index, placeable ->
                columnHeight[index % columns] += placeable.height
            }
            // Example: heights 40, 30, 50 over 2 columns give column sums 90 and 30, so height is
            // 90 before capping at maxHeight.
            val height = (columnHeight.maxOrNull() ?: constraints.minHeight).coerceAtMost(constraints.maxHeight)
            layout(constraints.maxWidth, height) {
                // Holds the next free y per column, matching the sums computed above.
                val columnY = Array(columns) { 0 }
                placeables.forEachIndexed { index, placeable ->
                    placeable.place(columnWidth * (index % columns), columnY[index % columns])
                    columnY[index % columns] += placeable.height
                }
            }
        }
    }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
