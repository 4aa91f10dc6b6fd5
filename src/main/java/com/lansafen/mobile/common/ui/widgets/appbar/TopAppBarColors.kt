/*
 * Holds the seven colors of a top app bar: container, title and action colors for the collapsed,
 * expanded and scrolled looks, plus navigation content. Two instances whose fields are all equal
 * count as equal.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by a top app bar in different states.
 */
@ExperimentalMaterial3Api
@Stable
class TopAppBarColors(
    val collapsedContainerColor: Color,
    val scrolledContainerColor: Color,
    val navigationContentColor: Color,
    val collapsedTitleContentColor: Color,
    val collapsedActionContentColor: Color,
    val expandedTitleContentColor: Color,
    val expandedActionContentColor: Color,
) {
    /**
     * Checks all seven colors. The checks run in a different order from the constructor, but any
     * single mismatch still returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TopAppBarColors) return false
        if (collapsedContainerColor != other.collapsedContainerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false
        if (navigationContentColor != other.navigationContentColor) return false
        if (collapsedTitleContentColor != other.collapsedTitleContentColor) return false
        if (expandedActionContentColor != other.expandedActionContentColor) return false
        if (collapsedActionContentColor != other.collapsedActionContentColor) return false
        if (expandedTitleContentColor != other.expandedTitleContentColor) return false
        return true
    }

    /**
     * Folds the same seven hashes that equals compares, using multiplier 31, so equal instances
     * get equal hashes. With hashes a and b, the result is a, then 31*a + b.
     */
    override fun hashCode(): Int {
        var result = collapsedContainerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        result = 31 * result + navigationContentColor.hashCode()
        result = 31 * result + collapsedTitleContentColor.hashCode()
        // This order differs from the constructor; reordering changes the hash values but not
        // which instances match.
        result = 31 * result + expandedActionContentColor.hashCode()
        result = 31 * result + collapsedActionContentColor.hashCode()
        result = 31 * result + expandedTitleContentColor.hashCode()
        return result
    }
}
