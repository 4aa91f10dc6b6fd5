/*
 * Describes a GraphQL query with no variables that lists product notifications, each with a
 * ProductNotificationType and a SKU. serializeVariables writes nothing, adapter() parses the
 * response into Data, and equals and hashCode make all instances equal.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ListOfProductSubscriptionsQuery_ResponseAdapter
import com.lansafen.graphql.type.ProductNotificationType

/**
 * Get list of product subscriptions
 */
class ListOfProductSubscriptionsQuery : Query<ListOfProductSubscriptionsQuery.Data> {
    override fun document(): String = "query listOfProductSubscriptions { productNotifications { type sku } }"
    override fun name(): String = "listOfProductSubscriptions"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.ListOfProductSubscriptionsQuerySelections.rootFields)
    .build()
    override fun id(): String = "5092efdf3a0b0d6975987cd56ea97ea15a0d0131a8b7632cdfc54774c2e98ad5"
	
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
	
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ListOfProductSubscriptionsQuery_ResponseAdapter.Data, false)

    /**
     * Equality compares only the class, since the query carries no state; hashCode uses the same
     * class hash so equal instances hash alike, as in map keys.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == ListOfProductSubscriptionsQuery::class

    override fun hashCode(): Int = ListOfProductSubscriptionsQuery::class.hashCode()

    companion object
	
    /**
     * The list and both ProductNotification fields are non-null types, so each entry always has a
     * type and a sku, though the list may be empty.
     */
    data class Data(
        val productNotifications: List<ProductNotification>
    ) : Query.Data
	
    data class ProductNotification(
        val type: ProductNotificationType,
        val sku: String
    )
}
