package com.lansafen.mobile.common.ui.widgets.date_picker

import android.content.DialogInterface
import com.exponea.sdk.view.InAppMessageDialog

// kinds 0 and 1: target is a callback to invoke; otherwise target is an InAppMessageDialog.
internal class DialogDismissListener(private val kind: Int, private val target: Any) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Kinds 0 and 1 behave identically. If the target doesn't match its kind, dismissing
        // throws ClassCastException.
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            1 -> (target as Function0<*>).invoke()
            else -> InAppMessageDialog.b(target as InAppMessageDialog, dialog)
        }
    }

}
