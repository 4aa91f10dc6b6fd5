/*
 * Describes a search-filter query for the Apollo Kotlin client. The two constructor values are its
 * only variables, and serializeVariables writes them out through the variables adapter. The
 * methods id(), document() and name() return the fixed identifier, query text and operation name
 * held in the companion object. The method adapter() parses the response into the nested Data,
 * CustomerSearch, ProductList, Aggregation and Bucket classes, which follow the selection set in
 * the query text field by field.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.QuerySearchFiltersQuery_ResponseAdapter
import com.lansafen.graphql.adapter.QuerySearchFiltersQuery_VariablesAdapter
import com.lansafen.graphql.type.AggregationType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class QuerySearchFiltersQuery(
  val term: String,
  val customerGroupId: Optional<Int?>,
) : com.apollographql.apollo3.api.Query<QuerySearchFiltersQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is the top-level "data" object typed as the schema's Query type, and only the
   * customerSearch selections are followed when the response is read.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.QuerySearchFiltersQuerySelections.customerSearchSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    QuerySearchFiltersQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      QuerySearchFiltersQuery_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuerySearchFiltersQuery) return false

    if (term != other.term) return false
    // Optional separates an omitted group id from one sent as null, so Absent and Present(null)
    // make two unequal queries.
    if (customerGroupId != other.customerGroupId) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = term.hashCode()
    // The hash mixes the same two values that equals compares. For example, a term hash of 1 and a
    // group hash of 2 give 31 * 1 + 2 = 33.
    __result = 31 * __result + customerGroupId.hashCode()
    return __result
  }

  override fun toString(): String =
      """QuerySearchFiltersQuery(term=$term, customerGroupId=$customerGroupId)"""

  companion object {
    const val OPERATION_ID: String =
        "90366b425442c407f54759bc04ca0c57ad2fea87a8148ede5309db09af965da2"

    val OPERATION_DOCUMENT: String =
        "query QuerySearchFilters(${'$'}term: String!, ${'$'}customerGroupId: Int) { customerSearch(term: ${'$'}term, customerGroupId: ${'$'}customerGroupId) { productList { aggregations { field type buckets { value range title } title } } } }"

    val OPERATION_NAME: String = "QuerySearchFilters"
  }

  data class Data(
    val customerSearch: CustomerSearch?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class CustomerSearch(
    val productList: ProductList?,
  )

  data class ProductList(
    val aggregations: List<Aggregation?>,
  )

  /**
   * Every field here may be null, and buckets can be null as a whole or hold null entries, so each
   * level must be checked before use.
   */
  data class Aggregation(
    val field: String?,
    val type: AggregationType?,
    val buckets: List<Bucket?>?,
    val title: String?,
  )

  data class Bucket(
    val value: String?,
    val title: String?,
    val range: List<String?>?,
  ) {
    // The constructor takes title before range; hashCode and toString use value, range, title.
    override fun hashCode(): Int {
      // A null field adds 0, so a bucket with all three fields null hashes to 0. Equality still
      // comes from the data class over all three fields, so equal buckets also hash alike.
      var __result = value?.hashCode() ?: 0
      __result = 31 * __result + (range?.hashCode() ?: 0)
      __result = 31 * __result + (title?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = """Bucket(value=$value, range=$range, title=$title)"""
  }
}
