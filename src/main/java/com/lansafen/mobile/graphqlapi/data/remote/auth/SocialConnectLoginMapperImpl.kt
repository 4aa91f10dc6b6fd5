/*
 * Converts social-connect login mutation data into SocialConnectLoginResponseRemote. It reads the
 * status and message and, when present, copies the customer data into its own type.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SocialConnectLoginMutation

class SocialConnectLoginMapperImpl : SocialConnectLoginMapper {
    override fun mapResponse(data: Operation.Data): SocialConnectLoginResponseRemote {
        return run {
            val data = data as SocialConnectLoginMutation.Data

            var customerData: SocialConnectLoginCustomerData? = null
            val status = data.socialConnectLogin?.status
            val message = data.socialConnectLogin?.message

            // customerData stays null when the login result or its customer data is absent, so a
            // failed login still yields its status and message.
            data.socialConnectLogin?.customerData?.let {
                customerData = SocialConnectLoginCustomerData(
                    customerId = it.customerId,
                    token = it.token
                )
            }

            SocialConnectLoginResponseRemote(
                status = status,
                message = message,
                customerData = customerData,
            )
        }
    }
}
