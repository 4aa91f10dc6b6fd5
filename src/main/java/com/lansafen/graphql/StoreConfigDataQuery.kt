/*
 * Defines a GraphQL query with no variables that asks for many settings in one request. It fetches
 * key/value entries, countries with their regions, postal patterns per country, and the backend
 * locale, currency, sort orders and stores. Apollo sends the fixed text from the companion
 * constants. The response adapter then builds the nested data classes below, whose nullable and
 * non-null fields follow the selection set. serializeVariables writes nothing, because the
 * document declares no variables.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.StoreConfigDataQuery_ResponseAdapter
import com.lansafen.graphql.type.SortOrderDirection

class StoreConfigDataQuery : Query<StoreConfigDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.StoreConfigDataQuerySelections.storeConfigDataSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(StoreConfigDataQuery_ResponseAdapter.Data, false)

  /**
   * The class has no fields, so any two instances are interchangeable. Equality and hash therefore
   * rest on the class alone. Two separately created queries compare equal and act as the same key
   * in maps or sets.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "182e43d70a9924f2b355e2e13785060c4ebb6e33aba6dc7adbd0009ae6dd6916"

    const val OPERATION_DOCUMENT: String =
        "query StoreConfigData { storeConfigKeyValues { path key value } countryList { items { code localName regions { id code name } } } zipList { list { country pattern { example pattern } } } backendConfig { activeLocale shop { activeCurrency activeStore sortOrderList { name value { field direction } } stores { code name website websiteName group groupName isDefault locale } } } }"

    const val OPERATION_NAME: String = "StoreConfigData"
  }

  /**
   * countryList is the one root field typed non-null. The other three may come back as null.
   */
  data class Data(
    val storeConfigKeyValues: kotlin.collections.List<StoreConfigKeyValue>?,
    val countryList: CountryList,
    val zipList: ZipList?,
    val backendConfig: BackendConfig?
  ) : Query.Data

  data class StoreConfigKeyValue(
    val path: String?,
    val key: String?,
    val value: String?
  )

  data class CountryList(
    val items: kotlin.collections.List<Item>
  )

  /**
   * regions is non-null, so a country with no regions holds an empty list rather than null.
   */
  data class Item(
    val code: String,
    val localName: String?,
    val regions: kotlin.collections.List<Region>
  )

  data class Region(
    val id: String,
    val code: String,
    val name: String?
  )

  /**
   * The nested class named List shadows kotlin.collections.List inside StoreConfigDataQuery. For
   * that reason every list-typed field here spells out kotlin.collections.List in full.
   */
  data class ZipList(
    val list: kotlin.collections.List<List>?
  )

  data class List(
    val country: String?,
    val pattern: kotlin.collections.List<Pattern>?
  )

  data class Pattern(
    val example: String?,
    val pattern: String?
  )

  data class BackendConfig(
    val activeLocale: String,
    val shop: Shop?
  )

  data class Shop(
    val activeCurrency: String,
    val activeStore: String,
    val sortOrderList: kotlin.collections.List<SortOrderList>,
    val stores: kotlin.collections.List<Store>
  )

  /**
   * value may be null. When present, it pairs a field name with a direction that may itself be
   * null.
   */
  data class SortOrderList(
    val name: String,
    val value: Value?
  )

  /**
   * Every field is nullable, so code that uses a store must check code, locale and isDefault
   * before use.
   */
  data class Store(
    val code: String?,
    val name: String?,
    val website: String?,
    val websiteName: String?,
    val group: String?,
    val groupName: String?,
    val isDefault: Boolean?,
    val locale: String?
  )

  data class Value(
    val field: String,
    val direction: SortOrderDirection?
  )
}
