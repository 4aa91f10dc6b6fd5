/*
 * A one-off event asking for sign-in, with the action that needed it.
 */
package com.lansafen.mobile.features.cms.impl.model

sealed interface CmsViewEvent {

    data class AuthenticationRequired(val reason: Reason) : CmsViewEvent {
        enum class Reason { ADD_TO_WISHLIST, ADD_IN_STOCK_SUBSCRIPTION }
    }
}
