/*
 * Pairs any value with a display label and checked state for a toggle.
 */
package com.lansafen.mobile.features.search.impl.filter.ui

public data class ToggleWrapper<T>(val value: T, val label: String, val isChecked: Boolean)
