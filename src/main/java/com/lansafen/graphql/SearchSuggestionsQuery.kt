/*
 * Builds a search-suggestion query for the Apollo client. The constructor holds the variables,
 * which serializeVariables hands to the variables adapter as JSON for the text that document()
 * returns. The adapter from adapter() parses the reply into the nested Data, Suggest, ProductList
 * and Item classes, which mirror that selection set. rootField() gives the same selections under a
 * data root.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SearchSuggestionsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.SearchSuggestionsQuery_VariablesAdapter

/**
 * Optional tells a limit that was never set apart from one that is present, and a present limit
 * may itself be null, so callers can leave either limit unset.
 */
data class SearchSuggestionsQuery(
  val term: String,
  val maxCompletions: Optional<Int?>,
  val maxProducts: Optional<Int?>
) : Query<SearchSuggestionsQuery.Data> {
  
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SearchSuggestionsQuery_ResponseAdapter.Data, false)
  
  override fun id(): String = "6fc8820a8a4515eed91f012bbd5df948ceafd83cac7a452171f794c9a096715b"
  
  /**
   * The escaped dollar signs keep literal GraphQL variables instead of Kotlin templates.
   * maxCompletions becomes the size of suggest, and maxProducts becomes the pageSize of a preview
   * product list.
   */
  override fun document(): String =
      "query SearchSuggestions(\$term: String!, \$maxCompletions: Int, \$maxProducts: Int) { suggest(term: \$term, size: \$maxCompletions) { suggestList { value } productList(input: { pageSize: \$maxProducts preview: true } ) { items { id sku name shortDescription productImage { defaultWebp default } } pagination { totalItems } } } }"
  
  override fun name(): String = "SearchSuggestions"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.SearchSuggestionsQuerySelections.suggestSelections)
  .build()
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(val suggest: Suggest?) : Query.Data
  
  /**
   * Both the list and each entry in it may be null, so every level needs its own check before a
   * value is read.
   */
  data class Suggest(
    val suggestList: List<SuggestList?>?,
    val productList: ProductList?
  )
  
  data class SuggestList(val value: String)
  
  data class ProductList(val items: List<Item>, val pagination: Pagination)
  
  data class Pagination(val totalItems: Int)
  
  data class Item(
    val id: String,
    val sku: String,
    val name: String,
    val shortDescription: String?,
    val productImage: ProductImage?
  )
  
  data class ProductImage(val defaultWebp: String?, val default: String)
  
  companion object
}
