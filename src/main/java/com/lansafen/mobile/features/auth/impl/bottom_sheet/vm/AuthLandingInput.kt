/*
 * Wraps a possibly null email so it meets the EmailInput contract.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.edit.email.EmailInput

data class AuthLandingInput(override val email: String?) : EmailInput
