/*
 * Renders an HTML fragment inside a Compose layout by hosting an Android WebView. The fragment is
 * wrapped into a full page that links a stylesheet, and the stylesheet resolves from the app's
 * assets because of the base URL used when loading.
 */
package com.lansafen.mobile.common.ui.widgets.web_view

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun HTMLView(
    modifier: Modifier = Modifier,
    htmlBody: String,
    cssFile: String = "lansafen_mobile.css",
    allowLongClick: Boolean = false
) {
    // cssFile is a relative href, so with the asset base URL below the default
    // "lansafen_mobile.css" loads from the android_asset folder.
    val html = "<html><head><link href=\"" + cssFile + "\" type=\"text/css\" rel=\"stylesheet\"/></head><body>" +
        htmlBody + "</body></html>"

    val context = LocalContext.current

    Box(modifier = modifier) {
        // factory runs once when the view is created, while update runs then and again on
        // recompositions, so each update reloads the page from html. allowLongClick is read only
        // in factory, so changing it later does not affect an existing WebView.
        AndroidView(
            factory = {
                WebView(context).apply {
                    // Fills the parent's width, and its height wraps the loaded content.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    webChromeClient = WebChromeClient()
                    if (!allowLongClick){
                        setOnLongClickListener(ConsumingLongClickListener())
                        isLongClickable = false
                    }
                }
            },
            update = {
                it.loadDataWithBaseURL(
                    "file:///android_asset/",
                    html,
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null
                )
                it.setBackgroundColor(Color.TRANSPARENT)
                it.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            }
        )
    }
}
