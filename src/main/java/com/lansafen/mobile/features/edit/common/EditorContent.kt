package com.lansafen.mobile.features.edit.common

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

/**
 * A form state with a submit button.
 */
interface EditorContent {
    val buttonState: ButtonState
}
