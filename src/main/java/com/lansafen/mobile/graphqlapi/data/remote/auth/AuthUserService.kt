/*
 * Declares the remote auth operations as suspend calls: sign-in, sign-up, the customer-exists
 * check, sign-out and two social-connect steps.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

/**
 * Remote auth calls; each returns the mapped response as a NetworkResult.
 */
interface AuthUserService {

    suspend fun signIn(
        email: String,
        password: String,
    ): NetworkResult<SignInResponseRemote>

    suspend fun signUp(
        input: ValidatedSignUpInput
    ): NetworkResult<Boolean?>

    suspend fun checkCustomerExists(email: String): NetworkResult<Boolean>

    suspend fun signOutUser(): NetworkResult<Boolean?>

    /**
     * Here type is an Int, while socialConnectLogin takes its type as a String.
     */
    suspend fun verifySocialConnectToken(token: String, type: Int, userPrefix: String?)
            : NetworkResult<TokenVerificationResponseRemote>

    suspend fun socialConnectLogin(code: String, type: String, prefix: String)
            : NetworkResult<SocialConnectLoginResponseRemote>
}
