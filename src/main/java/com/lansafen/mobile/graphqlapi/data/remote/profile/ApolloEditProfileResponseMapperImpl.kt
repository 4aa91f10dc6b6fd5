/*
 * Maps an edit-customer mutation response into a ProfileRemote, or returns null when the mutation
 * returns no customer.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.EditCustomerMutation
import com.lansafen.mobile.common.utils.strings.isNotNullOrEmpty

@Suppress("LongParameterList")
internal class ApolloEditProfileResponseMapperImpl : ApolloEditProfileResponseMapper {

    override fun map(rawData: Operation.Data): ProfileRemote? {
        // The cast throws ClassCastException for any other operation's data, so this mapper fits
        // only EditCustomerMutation.
        val data = rawData as EditCustomerMutation.Data
        return data.editCustomer?.let {
            // Addresses are always empty here. Missing names, birth date and email become empty
            // strings.
            ProfileRemote(
                customerNumber = it.customerNo.takeIf { customerNo -> isNotNullOrEmpty(customerNo) },
                prefix = it.prefix,
                firstName = it.firstname.orEmpty(),
                lastName = it.lastname.orEmpty(),
                addresses = listOf(),
                dateOfBirth = it.dob.orEmpty(),
                email = it.email.orEmpty(),
                websiteId = it.websiteId,
            )
        }
    }
}
