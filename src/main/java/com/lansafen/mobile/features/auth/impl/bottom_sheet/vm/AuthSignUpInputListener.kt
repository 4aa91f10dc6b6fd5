/*
 * Merges the prefix, name, email, password and address input callbacks with two boolean setters
 * for the terms and the newsletter, so one object can receive every sign-up field change.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.edit.address.EditAddressInputListener
import com.lansafen.mobile.features.edit.email.EditEmailInputListener
import com.lansafen.mobile.features.edit.name.EditNameInputListener
import com.lansafen.mobile.features.edit.password.EditPasswordInputListener
import com.lansafen.mobile.features.store_config.model.EditPrefixInputListener

interface AuthSignUpInputListener :
    EditPrefixInputListener,
    EditNameInputListener,
    EditEmailInputListener,
    EditPasswordInputListener,
    EditAddressInputListener {
    /**
     * Each setter takes the new value directly instead of toggling the stored one.
     */
    fun setAgreedToTerms(agreed: Boolean)
    fun setSubscribedToNewsletter(subscribed: Boolean)
}
