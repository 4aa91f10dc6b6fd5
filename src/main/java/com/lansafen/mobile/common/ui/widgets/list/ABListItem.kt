package com.lansafen.mobile.common.ui.widgets.list

/** A row of ABList; a deleted row collapses out of the list. */
interface ABListItem {
    val isDeleted: Boolean
}
