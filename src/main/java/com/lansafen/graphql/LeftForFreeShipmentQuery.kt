/*
 * Describes a GraphQL query with no variables that reads the cart's leftForFreeshipping amount as
 * a Double. Because the class has no properties, serializeVariables writes nothing and every
 * instance is interchangeable.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.LeftForFreeShipmentQuery_ResponseAdapter

class LeftForFreeShipmentQuery : Query<LeftForFreeShipmentQuery.Data> {
    override fun document(): String = "query LeftForFreeShipment { cart { leftForFreeshipping } }"
    override fun name(): String = "LeftForFreeShipment"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.LeftForFreeShipmentQuerySelections.rootFields)
    .build()
    override fun id(): String = "668b99f7f8387c09da91d04ca9b61669d68b6cb33e3b6c763ef6bfd34e133b62"
	
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
	
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(LeftForFreeShipmentQuery_ResponseAdapter.Data, false)

    /**
     * With no properties to compare, equality depends on the class alone, so any two
     * LeftForFreeShipmentQuery instances are equal; hashCode returns the class's hash to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == LeftForFreeShipmentQuery::class

    override fun hashCode(): Int = LeftForFreeShipmentQuery::class.hashCode()

    companion object
	
    /**
     * cart is non-null while leftForFreeshipping is a nullable Double, so a Data always holds a
     * Cart but the amount may be missing.
     */
    data class Data(
        val cart: Cart
    ) : Query.Data
	
    data class Cart(
        val leftForFreeshipping: Double?
    )
}
