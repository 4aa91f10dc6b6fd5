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
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * Sends each auth request through Apollo on Dispatchers.IO and turns the reply into a result with
 * that call's own mapper.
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
    ): Result<SocialVerifyResponseRemote, ApolloError> {
        // Shadows the parameters with Optional wrappers; type is non-null, so it is always
        // present.
        val type = Optional.presentIfNotNull(type)
        // A null userPrefix becomes Optional.Absent, so that field is left out of the request.
        val userPrefix = Optional.presentIfNotNull(userPrefix)
        val mutation = VerifySocialConnectTokenMutation(token = token, type = type, userPrefix = userPrefix)

        return MutationDataSourceImpl<VerifySocialConnectTokenMutation.Data, SocialVerifyResponseRemote>(
            apolloCall = apolloClient.mutation(mutation),
            responseHandler = ApolloResponseHandler(verifySocialConnectTokenMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * type is passed as given, while code and prefix are wrapped as present values.
     */
    override suspend fun socialConnectLogin(code: String, type: String, prefix: String)
            : Result<SocialConnectLoginResponseRemote, ApolloError> {
        val code = Optional.presentIfNotNull(code)
        val prefix = Optional.presentIfNotNull(prefix)
        // Always Absent, so this mutation never sends a user prefix.
        val userPrefix = Optional.presentIfNotNull<String>(null)
        // The arguments are positional, so their order must match the mutation's constructor:
        // type, code, userPrefix, prefix.
        val mutation = SocialConnectLoginMutation(type, code, userPrefix, prefix)

        return MutationDataSourceImpl<SocialConnectLoginMutation.Data, SocialConnectLoginResponseRemote?>(
            apolloCall = apolloClient.mutation(mutation),
            responseHandler = ApolloResponseHandler(socialConnectLoginMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * Email and password travel together in one SignInInput.
     */
    override suspend fun signIn(email: String, password: String): Result<SignInResponseRemote, ApolloError> {
        val mutation = SignInMutation(
            input = SignInInput(
                email = email,
                password = password
            )
        )
        return MutationDataSourceImpl<SignInMutation.Data, SignInResponseRemote?>(
            apolloCall = apolloClient.mutation(mutation),
            responseHandler = ApolloResponseHandler(signInResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun signUp(input: ValidatedSignUpInput): Result<SignUpResponseRemote, ApolloError> {
        // receiveNewsletter is always sent as true, apart from newsletterAccepted, which comes
        // from the input. regionId is parsed to an Int with 0 as the default.
        val input = SignUpInput(
            email = input.email,
            firstName = input.firstName,
            lastName = input.lastName,
            password = input.password,
            receiveNewsletter = Optional.presentIfNotNull(true),
            address = input.address,
            company = Optional.presentIfNotNull(input.company),
            city = input.city,
            phoneNumber = Optional.presentIfNotNull(input.telephone),
            prefix = input.prefix,
            zipCode = input.zipCode,
            countryId = input.countryCode,
            regionId = Optional.presentIfNotNull(input.regionId.parseIntOrDefault(0)),
            confirmPassword = input.confirmPassword,
            newsletterAccepted = Optional.presentIfNotNull(input.newsletterAccepted),
            touAccepted = Optional.presentIfNotNull(input.touAccepted)
        )
        val mutation = SignUpMutation(input)
        return MutationDataSourceImpl<SignUpMutation.Data, SignUpResponseRemote?>(
            apolloCall = apolloClient.mutation(mutation),
            responseHandler = ApolloResponseHandler(signUpResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun checkCustomerExists(email: String): Result<Boolean, ApolloError> {
        val query = CustomerExistCheckQuery(email)

        // The mapper treats a null existence answer as false, so this never yields a null value.
        return RemoteDataSourceImpl<CustomerExistCheckQuery.Data, Boolean>(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(customerExistCheckResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun signOutUser(): Result<Boolean, ApolloError> {
        val mutation = SignOutUserMutation()

        // This mutation goes through RemoteDataSourceImpl as a call, unlike the other mutations
        // here.
        return RemoteDataSourceImpl<SignOutUserMutation.Data, Boolean?>(
            call = apolloClient.mutation(mutation),
            responseHandler = ApolloResponseHandler(signOutUserResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
