/*
 * Describes a GraphQL query that takes one product SKU and reads back a single Boolean,
 * isProductStockNotificationSet. serializeVariables hands this instance to the variables adapter
 * to write the sku variable, and adapter() reads the response into Data.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.IsProductStockNotificationSetQuery_ResponseAdapter
import com.lansafen.graphql.adapter.IsProductStockNotificationSetQuery_VariablesAdapter

data class IsProductStockNotificationSetQuery(
    val sku: String
) : Query<IsProductStockNotificationSetQuery.Data> {
    /**
     * The document selects a scalar with no sub-selection, so Data carries just that one value.
     */
    override fun document(): String = "query isProductStockNotificationSet(\$sku: String!) { isProductStockNotificationSet(sku: \$sku) }"
    override fun name(): String = "isProductStockNotificationSet"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.IsProductStockNotificationSetQuerySelections.rootFields)
    .build()
    override fun id(): String = "e7215f21a09c5604aff17652101704644cb037d48521bdcdec93ddd661cb8a7a"
	
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        IsProductStockNotificationSetQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
	
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(IsProductStockNotificationSetQuery_ResponseAdapter.Data, false)

    companion object
	
    /**
     * The flag is a nullable Boolean, giving three cases: true, false and null, and callers must
     * choose how to treat null.
     */
    data class Data(
        val isProductStockNotificationSet: Boolean?
    ) : Query.Data
}
