package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.edit.address.EditAddressInputListener
import com.lansafen.mobile.features.edit.birthday.EditBirthdayInputListener
import com.lansafen.mobile.features.edit.email.EditEmailInputListener
import com.lansafen.mobile.features.edit.name.EditNameInputListener
import com.lansafen.mobile.features.store_config.model.EditPrefixInputListener

/**
 * The edit-data sheet's field callbacks: prefix, name, address, email and birthday inputs in one
 * listener.
 */
interface EditProfileInputListener :
    EditPrefixInputListener,
    EditNameInputListener,
    EditAddressInputListener,
    EditEmailInputListener,
    EditBirthdayInputListener
