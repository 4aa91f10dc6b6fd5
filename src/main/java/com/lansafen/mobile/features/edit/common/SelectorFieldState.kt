package com.lansafen.mobile.features.edit.common

/**
 * A field that picks its value from a list of options (country, language, region, pack station).
 */
interface SelectorFieldState<T> : FieldState {
    val value: T?
    val options: List<T>
    val isMandatory: Boolean
    val isInProgress: Boolean
}
