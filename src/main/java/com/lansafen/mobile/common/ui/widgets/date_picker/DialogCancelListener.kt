package com.lansafen.mobile.common.ui.widgets.date_picker

import android.content.DialogInterface
import com.facebook.internal.WebDialog

// kind 0: target is a callback to invoke; otherwise target is a WebDialog to cancel.
internal class DialogCancelListener(private val kind: Int, private val target: Any) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // The cast depends only on kind. A target that doesn't match its kind throws
        // ClassCastException when the dialog is cancelled.
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            else -> (target as WebDialog).cancel()
        }
    }

}
