package com.lansafen.mobile.features.edit.common

/**
 * Marker for the values a form holds (address, name, password, ...), which its field states
 * validate against.
 */
interface Input
