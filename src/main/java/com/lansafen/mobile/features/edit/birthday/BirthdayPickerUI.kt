/*
 * Renders a birthday date field from a BirthdayPickerState and passes each date the user picks to
 * EditBirthdayInputListener.onBirthdayChanged. The date's locale is taken from the current store
 * region composition local.
 */
package com.lansafen.mobile.features.edit.birthday

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.date_picker.DatePickerField
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.edit.R

/**
 * The state supplies the date, the required flag and the enabled flag. The supporting text comes
 * from the error argument, which stays null unless the caller passes one. The label defaults to
 * the edit birthday title string.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
internal fun BirthdayPicker(
    @StringRes titleResId: Int = R.string.edit_birthday_title,
    error: String? = null,
    birthdayPickerState: BirthdayPickerState,
    inputListener: EditBirthdayInputListener,
) =
    DatePickerField(
        modifier = Modifier
            .padding(horizontal = ABDimens.horizontalPadding)
            .padding(top = ABDimens.fieldSpacing)
            .withContentDescription(R.string.edit_birthday_content_description),
        label = stringResource(titleResId),
        date = birthdayPickerState.value,
        locale = LocalStoreRegion.current.locale,
        isRequired = birthdayPickerState.isMandatory,
        supportingText = error,
        enabled = birthdayPickerState.isEnabled,
    ) { date ->
        inputListener.onBirthdayChanged(date)
    }
