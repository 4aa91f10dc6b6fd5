package com.lansafen.mobile.features.auth_manager.api.model

import com.lansafen.mobile.graphqlapi.data.remote.auth.ValidatedSignUpInput

/**
 * The ways a customer signs in with the shop's own account.
 */
sealed interface LoginData {
    data class CustomSignInData(val email: String, val password: String) : LoginData
    data class CustomSignUpData(val input: ValidatedSignUpInput) : LoginData
}
