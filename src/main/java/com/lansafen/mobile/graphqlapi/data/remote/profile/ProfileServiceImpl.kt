/*
 * Turns an EditProfileInputRemote into the edit-customer mutation. The mutation runs through a new
 * MutationDataSourceImpl whose ApolloResponseHandler applies the injected mapper to read back the
 * updated profile. Only the birthday needs converting, into a date string.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.EditCustomerMutation
import com.lansafen.graphql.type.EditCustomerInput
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers

internal class ProfileServiceImpl(
    private val apolloClient: ApolloClient,
    private val editProfileResponseMapper: ApolloEditProfileResponseMapper,
) : ProfileService {

    /**
     * The birthday goes out in the same yyyy-MM-dd form the profile is read in; a null birthday is
     * left out. Without a website id the main website (1) is used.
     */
    override suspend fun editProfile(input: EditProfileInputRemote): NetworkResult<ProfileRemote?> {
        // firstname, lastname, email and prefix use present, so any of them that is null goes out
        // as an explicit null, whereas a null dob is left out. A new SimpleDateFormat is made per
        // call and formats in the device's default time zone, so a moment at 23:30 UTC becomes the
        // next day's date on a device at UTC+2.
        val mutation = EditCustomerMutation(
            customerInput = EditCustomerInput(
                websiteId = input.websiteId ?: 1,
                firstname = Optional.present(input.firstName),
                lastname = Optional.present(input.lastName),
                email = Optional.present(input.email),
                dob = Optional.presentIfNotNull(
                    input.birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
                ),
                prefix = Optional.present(input.prefix)
            )
        )
        // Mutations go through MutationDataSourceImpl rather than RemoteDataSourceImpl;
        // getRemoteData is handed Dispatchers.IO.
        return MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(mapper = editProfileResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
