/*
 * Maps a customer query response into a ProfileRemote, including the customer's addresses, or
 * returns null when the response has no customer. The raw data is cast to CustomerQuery.Data, so
 * any other operation's data throws ClassCastException.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CustomerQuery
import com.lansafen.mobile.common.utils.strings.isNotNullOrEmpty
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressItemRemote

internal class ApolloProfileResponseMapperImpl : ApolloProfileResponseMapper {

    override fun map(rawData: Operation.Data): ProfileRemote? {
        val data = rawData as CustomerQuery.Data
        return data.customer?.let {
            // A null address list yields an empty list, and null address entries and null street
            // lines are dropped. shipToPackStation and dhlAccount are null for every address. The
            // customer number becomes null unless isNotNullOrEmpty accepts it. Missing name, birth
            // date and email become empty strings, while prefix and websiteId stay nullable.
            ProfileRemote(
                customerNumber = it.customerNo.takeIf { customerNo -> isNotNullOrEmpty(customerNo) },
                prefix = it.prefix,
                firstName = it.firstname.orEmpty(),
                lastName = it.lastname.orEmpty(),
                addresses = it.addresses.orEmpty().filterNotNull().map { address ->
                    AddressItemRemote(
                        id = address.id,
                        prefix = address.prefix,
                        firstName = address.firstname,
                        lastName = address.lastname,
                        phone = address.telephone,
                        address = address.street.filterNotNull(),
                        addressExtra = address.company,
                        cityName = address.city,
                        zipCode = address.postcode,
                        regionId = address.region,
                        countryCode = address.countryId,
                        isBilling = address.defaultBilling,
                        isDeliveryAddress = address.defaultShipping,
                        shipToPackStation = null,
                        dhlAccount = null,
                    )
                },
                dateOfBirth = it.dob.orEmpty(),
                email = it.email.orEmpty(),
                websiteId = it.websiteId,
            )
        }
    }
}
