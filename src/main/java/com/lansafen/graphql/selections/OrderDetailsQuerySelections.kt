/*
 * Describes, as Apollo selection trees, everything the order details query asks for in one
 * request. That covers the order itself with its addresses and line items, its shipments and
 * tracking, the items that may be returned, whether a return is possible, whether an invoice
 * exists, and the returns already made. Six root fields share the operation but read two separate
 * variables, so callers must supply both. Lists are declared leaf-first because each later list
 * references earlier ones during object initialization.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Address
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Order
import com.lansafen.graphql.type.OrderInvoice
import com.lansafen.graphql.type.OrderItem
import com.lansafen.graphql.type.OrderReturnEntry
import com.lansafen.graphql.type.OrderReturnItemsEntry
import com.lansafen.graphql.type.OrderReturnResult
import com.lansafen.graphql.type.OrderShipment
import com.lansafen.graphql.type.OrderShipmentTracks
import com.lansafen.graphql.type.OrderShipments
import com.lansafen.graphql.type.ReturedOrders
import com.lansafen.graphql.type.ReturnedItems
import com.lansafen.graphql.type.ReturnedOrder

object OrderDetailsQuerySelections {
    /**
     * street is typed as a non-null list of non-null strings, so both the list and each line must
     * be present; company, telephone, region and regionId are the only nullable entries.
     */
    val `billingAddressFields`: List<CompiledField> = listOf(
        CompiledField.Builder("company", GraphQLString.type).build(),
        CompiledField.Builder("firstname", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lastname", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("street", GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder("postcode", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("city", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("countryId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("telephone", GraphQLString.type).build(),
        CompiledField.Builder("region", GraphQLString.type).build(),
        CompiledField.Builder("regionId", GraphQLInt.type).build(),
    )

    /**
     * Field for field this matches billingAddressFields, but it is kept as its own list, so
     * changing one address selection leaves the other untouched.
     */
    val `shippingAddressFields`: List<CompiledField> = listOf(
        CompiledField.Builder("company", GraphQLString.type).build(),
        CompiledField.Builder("firstname", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lastname", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("street", GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder("postcode", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("city", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("countryId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("telephone", GraphQLString.type).build(),
        CompiledField.Builder("region", GraphQLString.type).build(),
        CompiledField.Builder("regionId", GraphQLInt.type).build(),
    )

    /**
     * sku uses the ID scalar here, while returnItemEntryFields types sku as String; qty is
     * non-null here but nullable there.
     */
    val `orderItemFields`: List<CompiledField> = listOf(
        CompiledField.Builder("itemId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("sku", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("rowTotal", GraphQLFloat.type).build(),
        CompiledField.Builder("rowTotalInclTax", GraphQLFloat.type).build(),
        CompiledField.Builder("qty", GraphQLFloat.type.notNull()).build(),
    )

    /**
     * The items field is a non-null list whose elements may be null, so a response must carry the
     * list, possibly empty, while single entries can still be null. The five amounts subtotal,
     * shippingAmount, discountAmount, taxAmount and grandTotal are non-null, and the two
     * base-incl-tax amounts are nullable.
     */
    val `orderFields`: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("referenceNo", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("createdAt", GraphQLString.type).build(),
        CompiledField.Builder("customerFirstname", GraphQLString.type).build(),
        CompiledField.Builder("customerLastname", GraphQLString.type).build(),
        CompiledField.Builder("orderCurrencyCode", GraphQLString.type).build(),
        CompiledField.Builder("status", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("billingAddress", Address.type).selections(billingAddressFields).build(),
        CompiledField.Builder("shippingAddress", Address.type).selections(shippingAddressFields).build(),
        CompiledField.Builder("paymentMethodName", GraphQLString.type).build(),
        CompiledField.Builder("shippingDescription", GraphQLString.type).build(),
        CompiledField.Builder("items", OrderItem.type.list().notNull()).selections(orderItemFields).build(),
        CompiledField.Builder("subtotal", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("baseSubtotalInclTax", GraphQLFloat.type).build(),
        CompiledField.Builder("shippingAmount", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("baseShippingInclTax", GraphQLFloat.type).build(),
        CompiledField.Builder("discountAmount", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("taxAmount", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("grandTotal", GraphQLFloat.type.notNull()).build(),
    )

    /**
     * Every tracking field is nullable, so a track may arrive with only some of its carrier,
     * number and URL filled in.
     */
    val `shipmentTrackFields`: List<CompiledField> = listOf(
        CompiledField.Builder("orderId", GraphQLInt.type).build(),
        CompiledField.Builder("createdAt", GraphQLString.type).build(),
        CompiledField.Builder("trackNumber", GraphQLString.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("carrierCode", GraphQLString.type).build(),
        CompiledField.Builder("trackUrl", GraphQLString.type).build(),
    )

    val `orderShipmentFields`: List<CompiledField> = listOf(
        CompiledField.Builder("customerId", GraphQLInt.type).build(),
        CompiledField.Builder("incrementId", GraphQLString.type).build(),
        CompiledField.Builder("totalQty", GraphQLFloat.type).build(),
        CompiledField.Builder("tracks", OrderShipmentTracks.type.list()).selections(shipmentTrackFields).build(),
    )

    /**
     * The shipments root field wraps its shipments in items, a nullable list, which gives the path
     * orderShipments.items[].tracks[] for tracking data.
     */
    val `orderShipmentsFields`: List<CompiledField> = listOf(
        CompiledField.Builder("items", OrderShipment.type.list()).selections(orderShipmentFields).build(),
    )

    val `returnItemEntryFields`: List<CompiledField> = listOf(
        CompiledField.Builder("orderItemId", GraphQLInt.type).build(),
        CompiledField.Builder("qty", GraphQLFloat.type).build(),
        CompiledField.Builder("sku", GraphQLString.type).build(),
    )

    /**
     * This wrapper selects the nullable list under possibleRetourItems; each entry carries only
     * orderItemId, qty and sku.
     */
    val `possibleReturnItemsFields`: List<CompiledField> = listOf(
        CompiledField.Builder("possibleRetourItems", OrderReturnItemsEntry.type.list()).selections(returnItemEntryFields).build(),
    )

    val `checkReturnResultFields`: List<CompiledField> = listOf(
        CompiledField.Builder("success", GraphQLBoolean.type).build(),
    )

    /**
     * Only hasInvoice is asked for here; the invoice content itself is selected by
     * OrderInvoiceQuerySelections.
     */
    val `orderInvoiceFields`: List<CompiledField> = listOf(
        CompiledField.Builder("hasInvoice", GraphQLBoolean.type).build(),
    )

    val `returnedItemFields`: List<CompiledField> = listOf(
        CompiledField.Builder("retourId", GraphQLInt.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
    )

    /**
     * Each returned order lists its returned items by retourId and name; all fields, including
     * both lists, are nullable.
     */
    val `returnedOrderFields`: List<CompiledField> = listOf(
        CompiledField.Builder("orderId", GraphQLInt.type).build(),
        CompiledField.Builder("date", GraphQLString.type).build(),
        CompiledField.Builder("items", ReturnedItems.type.list()).selections(returnedItemFields).build(),
    )

    val `returnedOrdersFields`: List<CompiledField> = listOf(
        CompiledField.Builder("retours", ReturnedOrder.type.list()).selections(returnedOrderFields).build(),
    )

    /**
     * These six root fields are fetched in one operation. order and orderShipments take their
     * argument from the variable id, while the other four take orderId; for orderShipments the
     * argument name and the variable name differ, so renaming either variable means editing the
     * matching CompiledVariable here. For example, with id bound to order A and orderId bound to
     * order B, the details and shipments describe A while the return and invoice data describe B.
     */
    val `orderDetailsRootFields`: List<CompiledField> = listOf(
        CompiledField.Builder("order", Order.type)
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            .selections(orderFields)
            .build(),
        CompiledField.Builder("orderShipments", OrderShipments.type)
            .arguments(listOf(CompiledArgument.Builder("orderId", CompiledVariable("id")).build()))
            .selections(orderShipmentsFields)
            .build(),
        CompiledField.Builder("possibleReturnItems", OrderReturnEntry.type)
            .arguments(listOf(CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build()))
            .selections(possibleReturnItemsFields)
            .build(),
        CompiledField.Builder("checkPossibleReturn", OrderReturnResult.type)
            .arguments(listOf(CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build()))
            .selections(checkReturnResultFields)
            .build(),
        CompiledField.Builder("getOrderInvoice", OrderInvoice.type)
            .arguments(listOf(CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build()))
            .selections(orderInvoiceFields)
            .build(),
        CompiledField.Builder("returnedOrderItems", ReturedOrders.type)
            .arguments(listOf(CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build()))
            .selections(returnedOrdersFields)
            .build(),
    )
}
