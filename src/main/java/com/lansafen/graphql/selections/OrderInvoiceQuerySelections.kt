/*
 * Selects the invoice string of one order through getOrderInvoice, bound to the variable orderId;
 * the same root field in OrderDetailsQuerySelections selects only hasInvoice, so the content comes
 * from this separate query.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.OrderInvoice

object OrderInvoiceQuerySelections {
    val `invoiceFields`: List<CompiledField> = listOf(
        CompiledField.Builder("invoice", GraphQLString.type).build(),
    )

    val `orderInvoiceRootFields`: List<CompiledField> = listOf(
        CompiledField.Builder("getOrderInvoice", OrderInvoice.type)
            .arguments(listOf(CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build()))
            .selections(invoiceFields)
            .build(),
    )
}
