/*
 * Creates ApolloOrderInvoiceResponseMapperImpl objects for a Koin scope, and before construction
 * it reads the text asset "MockBase64Data.txt" through the assets of the object returned by
 * scope.b().
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderInvoiceResponseMapperImpl
import org.koin.android.ext.koin.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloOrderInvoiceResponseMapperFactory : (Scope, ParametersHolder) -> ApolloOrderInvoiceResponseMapperImpl {
    /**
     * If the asset cannot be opened or read, the exception leaves invoke and no mapper is built;
     * use closes the reader whether or not readText succeeds.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloOrderInvoiceResponseMapperImpl {
        // The asset is read in full, but its text is not passed on to the mapper.
        val base64EncodedString =
            scope.b().assets
                .open("MockBase64Data.txt")
                .bufferedReader()
                .use { it.readText() }
        return ApolloOrderInvoiceResponseMapperImpl()
    }

    companion object {
        val instance = ApolloOrderInvoiceResponseMapperFactory()
    }
}
