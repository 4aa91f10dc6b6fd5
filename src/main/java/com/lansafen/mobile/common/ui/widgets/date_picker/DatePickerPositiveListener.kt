/*
 * Adapts a Kotlin lambda into the Material date picker's positive-button listener, passing the
 * chosen selection straight through.
 */
package com.lansafen.mobile.common.ui.widgets.date_picker

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

internal class DatePickerPositiveListener<S>(
    private val callback: (S) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<S> {

    override fun onPositiveButtonClick(selection: S) = callback(selection)

}
