/*
 * Builds the Apollo query or mutation for each auth operation, wraps the matching injected mapper
 * in an ApolloResponseHandler, and runs the call on Dispatchers.IO. Sign-in, sign-up and both
 * social-connect calls go through MutationDataSourceImpl. The customer-exists query and the
 * sign-out mutation go through RemoteDataSourceImpl. A fresh wrapper is created per call, so the
 * only state shared between calls is the client and the mappers.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.CustomerExistCheckQuery
import com.lansafen.graphql.SignInMutation
import com.lansafen.graphql.SignOutUserMutation
import com.lansafen.graphql.SignUpMutation
import com.lansafen.graphql.SocialConnectLoginMutation
import com.lansafen.graphql.VerifySocialConnectTokenMutation
import com.lansafen.graphql.type.SignInInput
import com.lansafen.graphql.type.SignUpInput
import com.lansafen.mobile.common.utils.strings.parseIntOrDefault
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * Each mapper in the constructor serves exactly one method below, so a new operation needs its own
 * mapper parameter here.
 */
internal class AuthUserServiceImpl(
    private val apolloClient: ApolloClient,
    private val signInResponseMapper: AuthUserServiceResponseMapper,
    private val signUpResponseMapper: SignUpServiceResponseMapper,
    private val customerExistCheckResponseMapper: CustomerExistCheckResponseMapper,
    private val signOutUserResponseMapper: SignOutUserResponseMapper,
    private val verifySocialConnectTokenMapper: VerifySocialConnectTokenMapper,
    private val socialConnectLoginMapper: SocialConnectLoginMapper,
) : AuthUserService {

    override suspend fun verifySocialConnectToken(
        token: String,
        type: Int,
        userPrefix: String?
    ): NetworkResult<TokenVerificationResponseRemote> {
        // The locals shadow the parameters. Because type is a non-null Int, it always becomes
        // Present.
        val type = Optional.presentIfNotNull(type)
        // A null userPrefix becomes Optional.Absent, so that variable is left out of the request
        // rather than sent as null.
        val userPrefix = Optional.presentIfNotNull(userPrefix)
        val mutation = VerifySocialConnectTokenMutation(token = token, type = type, userPrefix = userPrefix)

        return MutationDataSourceImpl<VerifySocialConnectTokenMutation.Data, TokenVerificationResponseRemote>(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(verifySocialConnectTokenMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun socialConnectLogin(code: String, type: String, prefix: String)
            : NetworkResult<SocialConnectLoginResponseRemote> {
        // code and prefix are non-null, so both always become Present. userPrefix is built from a
        // literal null, so it is always Absent.
        val code = Optional.presentIfNotNull(code)
        val prefix = Optional.presentIfNotNull(prefix)
        val userPrefix = Optional.presentIfNotNull<String>(null)
        // Arguments are positional, so the order type, code, userPrefix, prefix must match the
        // generated constructor. prefix and userPrefix are separate variables of the mutation.
        val mutation = SocialConnectLoginMutation(type, code, userPrefix, prefix)

        return MutationDataSourceImpl<SocialConnectLoginMutation.Data, SocialConnectLoginResponseRemote>(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(socialConnectLoginMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun signIn(email: String, password: String): NetworkResult<SignInResponseRemote> {
        // Email and password are passed unchanged; no trimming or validation happens at this
        // layer.
        val mutation = SignInMutation(
            input = SignInInput(
                email = email,
                password = password
            )
        )
        return MutationDataSourceImpl<SignInMutation.Data, SignInResponseRemote>(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(signInResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * Maps the validated form onto SignUpInput under different names: address becomes street,
     * zipCode becomes postcode, countryCode becomes countryId, and the newsletter and terms flags
     * become is_subscribed and terms. Company, telephone and the two flags become Absent when
     * null.
     */
    override suspend fun signUp(input: ValidatedSignUpInput): NetworkResult<Boolean?> {
        // regionId is parsed to an Int with 0 as the default.
        val input = SignUpInput(
            email = input.email,
            firstname = input.firstName,
            lastname = input.lastName,
            password = input.password,
            street = input.address,
            company = Optional.presentIfNotNull(input.company),
            city = input.city,
            telephone = Optional.presentIfNotNull(input.telephone),
            prefix = input.prefix,
            postcode = input.zipCode,
            countryId = input.countryCode,
            regionId = Optional.presentIfNotNull(parseIntOrDefault(input.regionId, 0)),
            confirmPassword = input.confirmPassword,
            is_subscribed = Optional.presentIfNotNull(input.newsletterAccepted),
            terms = Optional.presentIfNotNull(input.touAccepted)
        )
        val mutation = SignUpMutation(input)
        return MutationDataSourceImpl<SignUpMutation.Data, Boolean?>(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(signUpResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * Uses the query path, and the mapper turns a null server answer into false, so callers
     * receive a plain Boolean.
     */
    override suspend fun checkCustomerExists(email: String): NetworkResult<Boolean> {
        val query = CustomerExistCheckQuery(email)

        return RemoteDataSourceImpl<CustomerExistCheckQuery.Data, Boolean>(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(customerExistCheckResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun signOutUser(): NetworkResult<Boolean?> {
        val mutation = SignOutUserMutation()

        // Runs the sign-out mutation through RemoteDataSourceImpl, the same wrapper the queries
        // use. The mapped value is the server's signOut flag, which may be null.
        return RemoteDataSourceImpl<SignOutUserMutation.Data, Boolean?>(
            call = apolloClient.mutation(mutation),
            responseHandler = ApolloResponseHandler(signOutUserResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
