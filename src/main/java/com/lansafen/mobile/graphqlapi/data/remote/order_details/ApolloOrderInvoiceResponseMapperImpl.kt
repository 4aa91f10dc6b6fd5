/*
 * Extracts the invoice string from an order-invoice query result, giving null when that part is
 * missing.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.OrderInvoiceQuery

class ApolloOrderInvoiceResponseMapperImpl : ApolloOrderInvoiceResponseMapper {

    override fun map(data: Operation.Data): String? {
        return (data as OrderInvoiceQuery.Data).getOrderInvoice?.invoice
    }
}
