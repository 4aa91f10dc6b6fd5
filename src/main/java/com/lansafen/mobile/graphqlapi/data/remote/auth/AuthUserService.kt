package com.lansafen.mobile.graphqlapi.data.remote.auth

/**
 * Remote auth calls; each returns either the mapped response or an ApolloError.
 */
interface AuthUserService {

    suspend fun signIn(
        email: String,
        password: String,
    ): Result<SignInResponseRemote, ApolloError>

    suspend fun signUp(
        input: ValidatedSignUpInput
    ): Result<SignUpResponseRemote, ApolloError>

    suspend fun checkCustomerExists(email: String): Result<Boolean, ApolloError>

    suspend fun signOutUser(): Result<Boolean, ApolloError>

    /**
     * type is an Int here but a String in socialConnectLogin.
     */
    suspend fun verifySocialConnectToken(token: String, type: Int, userPrefix: String?)
            : Result<SocialVerifyResponseRemote, ApolloError>

    suspend fun socialConnectLogin(code: String, type: String, prefix: String)
            : Result<SocialConnectLoginResponseRemote, ApolloError>
}
