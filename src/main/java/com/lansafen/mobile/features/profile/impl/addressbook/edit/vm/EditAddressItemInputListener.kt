package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.edit.address.EditAddressInputListener
import com.lansafen.mobile.features.edit.name.EditNameInputListener
import com.lansafen.mobile.features.store_config.model.EditPrefixInputListener

/**
 * The address sheet's field callbacks: prefix, name and address inputs in one listener.
 */
interface EditAddressItemInputListener :
    EditPrefixInputListener,
    EditNameInputListener,
    EditAddressInputListener
