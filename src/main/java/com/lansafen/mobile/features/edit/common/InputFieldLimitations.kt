/*
 * Declares an empty class that has no members or behaviour.
 */
package com.lansafen.mobile.features.edit.common

class InputFieldLimitations
