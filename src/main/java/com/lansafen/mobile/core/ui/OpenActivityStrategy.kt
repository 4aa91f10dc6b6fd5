package com.lansafen.mobile.core.ui

/**
 * How a component opens its activity; the calling activity supplies the intent and flags.
 */
interface OpenActivityStrategy {
    fun open()
}
