/*
 * Converts the JSON response of OrderListQuery to and from its Kotlin model objects, using one
 * adapter for each nested object. Data reads the top-level orderList field and hands it to
 * OrderList, which reads an items array through Item and an optional pagination object through
 * Pagination. Each fromJson collects fields into local nullable variables as they arrive, in any
 * order, and builds the model once the loop ends. Each toJson writes the same fields back in a
 * fixed order. The ObjectAdapter wrappers supply the surrounding object braces, so these adapters
 * read and write only field names and values.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.OrderListQuery

object OrderListQuery_ResponseAdapter {
  object Data : Adapter<OrderListQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * must stay in step with the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("orderList")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderListQuery.Data {
      var orderList: OrderListQuery.OrderList? = null
      // Fields may arrive in any order; the loop ends when selectName yields a result that matches
      // no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable, a JSON null orderList becomes a null property and OrderList.fromJson is
          // not called.
          0 -> orderList = ObjectAdapter(OrderList, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderListQuery.Data(
        orderList = orderList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderListQuery.Data
    ) {
      writer.name("orderList")
      // A null orderList is written as a JSON null value; the key is still emitted.
      ObjectAdapter(OrderList, false).nullable().toJson(writer, customScalarAdapters,
          value.orderList)
    }
  }

  object Item : Adapter<OrderListQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "referenceNo", "createdAt", "status",
        "grandTotal", "orderCurrencyCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderListQuery.Item {
      // Every field starts as null, so a field missing from the JSON can be detected when the Item
      // is built.
      var id: String? = null
      var referenceNo: String? = null
      var createdAt: String? = null
      var status: String? = null
      var grandTotal: Double? = null
      var orderCurrencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> referenceNo = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> grandTotal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> orderCurrencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, referenceNo, status and grandTotal throws NullPointerException if any of
      // them is missing, while createdAt and orderCurrencyCode may stay null. For example, an
      // object that sets only id, referenceNo, status and grandTotal yields an Item whose other
      // two properties are null.
      return OrderListQuery.Item(id!!, referenceNo!!, createdAt, status!!, grandTotal!!, orderCurrencyCode)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderListQuery.Item
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and the two nullable fields are
      // written as JSON null when empty.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("referenceNo")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceNo)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("grandTotal")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.grandTotal)

      writer.name("orderCurrencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderCurrencyCode)
    }
  }

  object OrderList : Adapter<OrderListQuery.OrderList> {
    val RESPONSE_NAMES: List<String> = listOf("items", "pagination")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderListQuery.OrderList {
      var items: List<OrderListQuery.Item>? = null
      var pagination: OrderListQuery.Pagination? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list reads a JSON array and parses each element through Item; the array itself is not
          // wrapped in nullable, so it must be present.
          0 -> items =
              ObjectAdapter(Item, false).list().fromJson(reader, customScalarAdapters)
          1 -> pagination = ObjectAdapter(Pagination, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing items field throws at the !!, whereas pagination may be absent or null.
      return OrderListQuery.OrderList(
        items = items!!,
        pagination = pagination
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderListQuery.OrderList
    ) {
      writer.name("items")
      ObjectAdapter(Item, false).list().toJson(writer, customScalarAdapters,
          value.items)

      writer.name("pagination")
      ObjectAdapter(Pagination, false).nullable().toJson(writer, customScalarAdapters,
          value.pagination)
    }
  }

  object Pagination : Adapter<OrderListQuery.Pagination> {
    val RESPONSE_NAMES: List<String> = listOf("currentPage", "totalItems", "nextPage",
        "perPage")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderListQuery.Pagination {
      var currentPage: Int? = null
      var totalItems: Int? = null
      var nextPage: Int? = null
      var perPage: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentPage = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> nextPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> perPage = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"currentPage":2,"totalItems":45,"perPage":20} the loop fills indices 0, 1 and 3 and
      // leaves nextPage null, giving Pagination(2, 45, null, 20). If perPage were dropped instead,
      // the !! on perPage would throw.
      return OrderListQuery.Pagination(
        currentPage = currentPage!!,
        totalItems = totalItems!!,
        nextPage = nextPage,
        perPage = perPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderListQuery.Pagination
    ) {
      // nextPage uses NullableIntAdapter, so a null value is written as JSON null next to the
      // three required integers.
      writer.name("currentPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentPage)

      writer.name("totalItems")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalItems)

      writer.name("nextPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextPage)

      writer.name("perPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    }
  }
}
