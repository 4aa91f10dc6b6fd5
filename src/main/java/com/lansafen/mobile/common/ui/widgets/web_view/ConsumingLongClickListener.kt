package com.lansafen.mobile.common.ui.widgets.web_view

import android.view.View

/** Swallows long clicks, so a web view shows no text selection or context menu. */
class ConsumingLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
