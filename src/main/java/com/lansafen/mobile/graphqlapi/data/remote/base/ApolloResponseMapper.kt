package com.lansafen.mobile.graphqlapi.data.remote.base

import com.apollographql.apollo3.api.Operation

/**
 * Mapper used to map Apollo Operation.Data and map it to result type
 * @param RESPONSE_DATA response remote data class
 * @param RESULT_DATA expected result type
 */
fun interface ApolloResponseMapper<in RESPONSE_DATA, out RESULT_DATA> {
    /**
     * mapping function, usually mappers use code generated @param RESPONSE_DATA as its
     * input parameter.
     * @param data response data. For most cases this would be code generated data
     *  class representing the structure of your GraphQL mutation/query.
     * @return @param RESULT_DATA type which is used to map your response in cases
     *  like List of data embedded with other information (like current and total pages)
     */
    fun map(data: Operation.Data): RESULT_DATA
}
