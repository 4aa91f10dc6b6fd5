/*
 * A String callback that does nothing, for listeners left unset.
 */
package com.lansafen.mobile.common.ui.widgets.input

internal val NoOpListener = { _: String -> }
