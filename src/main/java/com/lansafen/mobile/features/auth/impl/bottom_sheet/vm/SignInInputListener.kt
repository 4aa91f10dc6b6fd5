package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.edit.email.EditEmailInputListener
import com.lansafen.mobile.features.edit.password.EditPasswordInputListener

/**
 * The sign-in form's email and password fields report to one listener.
 */
interface SignInInputListener : EditEmailInputListener, EditPasswordInputListener
