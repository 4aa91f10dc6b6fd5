/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.lansafen.mobile.features.main.impl.utils

class LocalizationManager
