/*
 * Reads the customer-exists flag from query data and treats a null answer as false, so callers
 * always get a Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CustomerExistCheckQuery

class CustomerExistCheckResponseMapperImpl() : CustomerExistCheckResponseMapper {
    override fun mapResponse(data: Operation.Data): Boolean {
        return run {
            val data = data as CustomerExistCheckQuery.Data
            data.customerExistCheck ?: false
        }
    }
}
