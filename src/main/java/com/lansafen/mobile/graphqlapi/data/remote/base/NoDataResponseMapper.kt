/*
 * Mapper for operations whose result is unused; it returns the Apollo data itself as Any.
 */
package com.lansafen.mobile.graphqlapi.data.remote.base

import com.apollographql.apollo3.api.Operation

class NoDataResponseMapper<in RESPONSE_DATA> :
    ApolloResponseMapper<RESPONSE_DATA, Any> {

    override fun map(data: Operation.Data): Any {
        return data
    }
}
