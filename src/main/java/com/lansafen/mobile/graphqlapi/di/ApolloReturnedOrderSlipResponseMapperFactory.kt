/*
 * Creates ApolloReturnedOrderSlipResponseMapperImpl objects for a Koin scope, and each call first
 * reads the whole text asset "ReturnedOrderSlip.txt" through the assets of the object returned by
 * scope.b().
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloReturnedOrderSlipResponseMapperImpl
import org.koin.android.ext.koin.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloReturnedOrderSlipResponseMapperFactory : (Scope, ParametersHolder) -> ApolloReturnedOrderSlipResponseMapperImpl {
    /**
     * A missing or unreadable asset makes invoke throw before the mapper exists, and use closes
     * the reader on both success and failure; otherwise a new no-argument mapper is returned.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloReturnedOrderSlipResponseMapperImpl {
        // The asset is read in full, but its text is not passed on to the mapper.
        val returnedOrderSlip =
            scope.b().assets
                .open("ReturnedOrderSlip.txt")
                .bufferedReader()
                .use { it.readText() }
        return ApolloReturnedOrderSlipResponseMapperImpl()
    }

    companion object {
        val instance = ApolloReturnedOrderSlipResponseMapperFactory()
    }
}
