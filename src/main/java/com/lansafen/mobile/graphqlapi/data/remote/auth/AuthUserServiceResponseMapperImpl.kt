/*
 * Turns sign-in mutation data into SignInResponseRemote by copying the logged-in flag and the
 * customer id. Data of any other type fails the cast with a ClassCastException.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SignInMutation

class AuthUserServiceResponseMapperImpl : AuthUserServiceResponseMapper {
    override fun mapResponse(data: Operation.Data): SignInResponseRemote {
        return run {
            val data = data as SignInMutation.Data
            with(data.signIn) {
                SignInResponseRemote(
                    isUserSignedIn = loggedIn,
                    customerId = customerId
                )
            }
        }
    }
}
