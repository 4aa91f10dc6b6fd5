/*
 * Shows a date as a read-only outlined text field and, when the field gains focus, opens a
 * Material calendar dialog to pick a new date. DatePickerField keeps the shown date in remembered
 * state, passes it to showDatePicker, and gets the chosen day back through a callback that updates
 * that state, notifies the caller and clears focus. Clearing focus after every dismissal lets the
 * next focus gain open the dialog again. showDatePicker shifts dates between local midnight and
 * the UTC day the picker works with, in both directions.
 */
package com.lansafen.mobile.common.ui.widgets.date_picker

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentActivity
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.textUnitResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.fontFamily
import com.lansafen.mobile.common.utils.time.formatDate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DatePickerField(
    modifier: Modifier,
    label: String,
    date: Date?,
    locale: Locale,
    isRequired: Boolean = false,
    iconRes: Int = android.R.drawable.ic_menu_my_calendar,
    supportingText: String? = null,
    enabled: Boolean = true,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = ColorPalette.Background,
        disabledIndicatorColor = ColorPalette.Disabled,
        focusedIndicatorColor = ColorPalette.Focused,
        unfocusedIndicatorColor = ColorPalette.Primary,
        errorIndicatorColor = ColorPalette.Primary
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    focusManager: FocusManager = LocalFocusManager.current,
    bringIntoViewRequester: BringIntoViewRequester = BringIntoViewRequester(),
    inputScope: CoroutineScope = rememberCoroutineScope(),
    onDateSelected: (Date) -> Unit
) {
    // The default argument builds a new requester on each recomposition, so remember keeps the
    // first one and the modifier and the focus handler use the same instance.
    val bringIntoViewRequesterState = remember { bringIntoViewRequester }
    // Keyed on date: a new date from the caller resets the shown value, while a pick made in the
    // dialog shows at once without waiting for the caller to pass it back.
    val birthDateState = remember(date) { mutableStateOf(date) }

    // Non-empty supporting text puts the field into error styling, swaps the trailing icon for the
    // error icon and shows the caption below.
    val hasSupportingTextValue = !supportingText.isNullOrEmpty()

    // The composition's context must be an AppCompatActivity, because the dialog needs its
    // supportFragmentManager; any other context throws ClassCastException here.
    val activity = LocalContext.current as AppCompatActivity

    Column {

        OutlinedTextField(
            value = birthDateState.value?.formatDate(locale) ?: "",
            modifier = modifier
                .bringIntoViewRequester(bringIntoViewRequesterState)
                .fillMaxWidth()
                .wrapContentHeight()
                .onFocusChanged{ focusState ->
                    // The field is read-only; focusing it opens the date picker instead
                    if(focusState.isFocused){
                        // Focus is cleared both on a confirmed pick and on every dismissal, so
                        // focus cannot stay on the field and the next tap opens the dialog again.
                        showDatePicker(
                            activity = activity,
                            currentDate = birthDateState.value,
                            hideKeyboardAndCollapseField = { focusManager.clearFocus(force = true) },
                            title = label,
                            positiveAction = {
                                birthDateState.value = it
                                onDateSelected(it)
                                focusManager.clearFocus(force = true)
                            }
                        )
                    }
                }
                .onFocusEvent {
                    // When the field gains focus, the enclosing scrollable moves so the field is
                    // visible.
                    if (it.isFocused) {
                        // bringIntoView is a suspend function, so it runs in the caller-supplied
                        // or remembered coroutine scope.
                        inputScope.launch {
                            bringIntoViewRequesterState.bringIntoView(null)
                        }
                    }
                },
            enabled = enabled,
            readOnly = true,
            textStyle = TextStyle(
                fontSize = textUnitResource(R.integer.text_size_subtitle1),
                fontFamily = fontFamily
            ),
            isError = hasSupportingTextValue,
            label = {
                TextBody1(
                    text = if(isRequired) label + "*" else label
                )
            },
            onValueChange = {},
            trailingIcon = {
                if(hasSupportingTextValue) {
                    ResourceIcon(
                        id = R.drawable.ic_error_outline,
                        tint = ColorPalette.Primary
                    )
                }else {
                    // When the field is disabled, the icon takes the disabled text colour from
                    // colors, so it matches the greyed-out value.
                    ResourceIcon(
                        id = iconRes,
                        tint = if (enabled) ColorPalette.IconTint else colors.textColor(false).value
                    )
                }
            },
            keyboardActions = keyboardActions,
            shape = RoundedCornerShape(ABDimens.CornerRadius),
            colors = colors,
        )
        // This flag is only true for non-null, non-empty text, so the non-null assertion below
        // always holds.
        if (hasSupportingTextValue) {
            TextCaption(
                text = supportingText!!,
                modifier = Modifier.padding(start = ABDimens.PaddingMedium),
                color = ColorPalette.Primary
            )
        }
    }
}

/**
 * Builds and shows the dialog. minDate and maxDate bound both the visible months and the
 * selectable days, and with the defaults no future day can be picked.
 */
private fun showDatePicker(
    activity: FragmentActivity,
    currentDate: Date?,
    hideKeyboardAndCollapseField: () -> Unit,
    positiveAction: (Date) -> Unit,
    // Date(0, 0, 1) is 1 January 1900
    minDate: Date = Date(0, 0, 1),
    maxDate: Date = Date(),
    negativeAction: () -> Unit = {},
    title: String
) {
    // With no current date, today is preselected. The picker reads its selection as a UTC day,
    // so the local day is handed over as that day's UTC time.
    val initDate: Date = currentDate ?: Date()
    // Example at UTC+2: local midnight of 15 March is 14 March 22:00 UTC, and adding the 2-hour
    // offset gives 15 March 00:00 UTC, so the picker highlights 15 March.
    val datePicker = MaterialDatePicker.Builder
        .datePicker()
        .setTitleText(title)
        .setSelection(initDate.time + TimeZone.getDefault().getOffset(initDate.time))

    // setStart and setEnd limit which months can be browsed. The composite validator accepts a day
    // only if both the forward and backward validators accept it, which greys out days outside the
    // range inside those months.
    datePicker
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setStart(minDate.time)
                .setEnd(maxDate.time)
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            DateValidatorPointForward.from(minDate.time),
                            DateValidatorPointBackward.before(maxDate.time)
                        )
                    )
                )
                .build()
        )
        .let {
            // material 1.4.0 has no setPositiveButtonText/setNegativeButtonText: the dialog shows its own OK/Cancel labels
            it.setTheme(R.style.ThemeOverlay_App_DatePicker)
        }

    val datePickerDialog = datePicker.build().apply {
        // Example at UTC+2: picking 15 March yields 15 March 00:00 UTC, and subtracting 2 hours
        // gives 14 March 22:00 UTC, which is 15 March 00:00 local.
        addOnPositiveButtonClickListener {
            // The positive button returns the selection as UTC midnight of the picked day; the app
            // keeps days at local midnight.
            positiveAction(Date(it!! - TimeZone.getDefault().getOffset(it)))
        }
        // negativeAction defaults to a no-op, and DatePickerField does not pass one, so a cancel
        // from the field only leads to the dismiss handling below.
        addOnCancelListener {
            negativeAction()
        }
        // Runs however the dialog closes, so the field loses focus even when nothing was picked.
        addOnDismissListener {
            hideKeyboardAndCollapseField()
        }
    }
    // The dialog is attached to the activity's fragment manager, and its own toString() serves as
    // the fragment tag.
    datePickerDialog.show(activity.supportFragmentManager, datePickerDialog.toString())
}
