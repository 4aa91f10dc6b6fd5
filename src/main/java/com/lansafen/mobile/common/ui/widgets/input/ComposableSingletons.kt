/*
 * Holds fixed composable lambdas that render the text input widgets with sample data. Each sample
 * lambda wraps its matching content lambda in a padded Surface. Each content lambda calls its
 * widget with constant text, a coloured rectangular background and empty callbacks, so typing or
 * IME actions never change what is shown.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.lansafen.mobile.common.ui.theme.ABDimens

public object `ComposableSingletons$TextInputKt` {
    /**
     * The content property is read only when this lambda runs, not while the object initializes,
     * so pointing at a property declared further down is not reached too early.
     */
    public val textInputFieldSample: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(ABDimens.defaultPadding),
            content = textInputFieldContent
        )
    }

    /**
     * Renders a non-password field at the shared input height.
     */
    public val textInputFieldContent: @Composable () -> Unit = {
        TextInputField(
            value = "initial value",
            onValueChange = {
            },
            modifier = Modifier.background(Color.d, RectangleShape),
            label = "label",
            isPassword = false,
            height = ABDimens.inputFieldHeight,
            onImeAction = {
            }
        )
    }

    public val textInputAutoFillFieldSample: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(ABDimens.defaultPadding),
            content = textInputAutoFillFieldContent
        )
    }

    /**
     * Supplies error and warning descriptions together, a maxLength of 0 and a raw resource number
     * as the icon. All six KeyboardActions slots (done, go, next, previous, search and send)
     * receive the same empty handler.
     */
    public val textInputAutoFillFieldContent: @Composable () -> Unit = {
        // One handler that does nothing, shared by every IME action
        val noAction: KeyboardActionScope.() -> Unit = {}
        TextInputAutoFillField(
            value = "initial value",
            onValueChange = {
            },
            modifier = Modifier.background(Color.d, RectangleShape),
            label = "label",
            errorDescription = "error",
            warningDescription = "warning",
            isPassword = false,
            maxLength = 0,
            icon = 2131230951,
            keyboardActions = KeyboardActions(noAction, noAction, noAction, noAction, noAction, noAction),
            onAutoFill = {
            }
        )
    }
}
