/*
 * Models a GraphQL query that fetches a content page by id and path, together with the CTA
 * banners, and describes its typed response. The query object gives Apollo its operation id, text
 * and name. Variables are written by a separate variables adapter. The response is parsed into the
 * nested data classes below by an ObjectAdapter that wraps the response adapter's Data. Entries of
 * polymorphic lists carry __typename plus one nullable field for each inline fragment in the
 * query.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CmsPageContentQuery_ResponseAdapter
import com.lansafen.graphql.adapter.CmsPageContentQuery_VariablesAdapter
import com.lansafen.graphql.fragment.ProductCard

/**
 * pageID and path fill the $pageID and $path variables, which the document declares as non-null
 * String.
 */
data class CmsPageContentQuery(
  val pageID: String,
  val path: String,
) : Query<CmsPageContentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the root compiled field named "data", typed as the schema's Query type, with the
   * generated root selections as its selection tree.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CmsPageContentQuerySelections.rootFields)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CmsPageContentQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The false argument is ObjectAdapter's buffered flag, so the Data adapter reads the response
   * without buffering it first.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(CmsPageContentQuery_ResponseAdapter.Data, false)

  companion object {
    // The fixed id returned by id(). It is a constant paired with the document below and is not
    // computed at runtime.
    const val OPERATION_ID: String =
        "bcc6daa8e0335f8f20040882fd9daf7a28506cfd30a3b5ea663517fdd0ecbde3"

    // This is the full query text, with the productCard fragment appended. Its fields match the
    // data classes one to one, so adding or removing a field means changing the classes, the
    // selections and the response adapter together.
    const val OPERATION_DOCUMENT: String =
        "query CmsPageContent(\$pageID: String!, \$path: String!) { contentfulPage(id: \$pageID, path: \$path) { title metaTitle appContentData { __typename ... on AppHomeModule { id contentType headline subline image { url width height } text ctaText targetType targetId targetParams backgroundColor sliderHeadline sliderCta sliderTargetType sliderTargetId sliderTargetParams columnType products { cards: items { __typename ...productCard } } } ... on AppHomeContainer { containerTitle contentType id containerType containerLinkText containerTargetType containerTargetId containerTargetParams appModules { __typename ... on AppHomeTags { contentType id label image { height url width } targetType targetId targetParams } } } ... on AppWidget { id type } } } ctaBanners { __typename id items { __typename active url content } } }  fragment productCard on Product { applicationType id name sku price { regular special minPrice minTier } productImage { default retina defaultWebp retinaWebp } gallery { full thumbnail webpFull webpThumbnail type embedUrl } urlPath volume popularity rating reviewsSummary { totalCount averageRating } baseprice stock { isInStock qty } shortDescription brand type hasCustomOptions children { hasCustomOptions } options { id values { valueIndex label isInStock swatch { type value } } } labels { entityId text type percent isSale size rotated transparent priority badge images { image } } }"

    const val OPERATION_NAME: String = "CmsPageContent"
  }

  /**
   * Both root fields are nullable, so a missing page or banner block is represented as null.
   */
  data class Data(
    val contentfulPage: ContentfulPage?,
    val ctaBanners: CtaBanners?,
  ) : Query.Data

  data class ContentfulPage(
    val title: String?,
    val metaTitle: String?,
    val appContentData: List<AppContentDatum>?,
  )

  /**
   * __typename names the concrete type of the entry. For an AppWidget entry, for example,
   * onAppWidget is the field that corresponds to the matching fragment.
   */
  data class AppContentDatum(
    val __typename: String,
    val onAppHomeModule: OnAppHomeModule?,
    val onAppHomeContainer: OnAppHomeContainer?,
    val onAppWidget: OnAppWidget?,
  )

  /**
   * Built from the module image selection, which asks for url, width and height.
   */
  data class Image(
    val url: String?,
    val width: Int?,
    val height: Int?,
  )

  /**
   * Holds the same fields as Image in the order of the tags image selection (height, url, width),
   * so it exists as a separate class.
   */
  data class Image1(
    val height: Int?,
    val url: String?,
    val width: Int?,
  )

  data class OnAppHomeModule(
    val id: String,
    val contentType: String?,
    val headline: String?,
    val subline: String?,
    val image: Image?,
    val text: String?,
    val ctaText: String?,
    val targetType: String?,
    val targetId: String?,
    val targetParams: String?,
    val backgroundColor: String?,
    val sliderHeadline: String?,
    val sliderCta: String?,
    val sliderTargetType: String?,
    val sliderTargetId: String?,
    val sliderTargetParams: String?,
    val columnType: String?,
    val products: Products?,
  )

  data class OnAppHomeContainer(
    val containerTitle: String?,
    val contentType: String?,
    val id: String,
    val containerType: String?,
    val containerLinkText: String?,
    val containerTargetType: String?,
    val containerTargetId: String?,
    val containerTargetParams: String?,
    val appModules: List<AppModule>?,
  )

  data class OnAppWidget(
    val id: String,
    val type: String,
  )

  /**
   * cards is the query's alias for the items field, and unlike most fields here it is a non-null
   * list.
   */
  data class Products(
    val cards: List<Card>,
  )

  /**
   * Wraps the shared productCard fragment, which is selected for every product item.
   */
  data class Card(
    val __typename: String,
    val productCard: ProductCard,
  )

  data class AppModule(
    val __typename: String,
    val onAppHomeTags: OnAppHomeTags?,
  )

  data class OnAppHomeTags(
    val contentType: String?,
    val id: String,
    val label: String?,
    val image: Image1?,
    val targetType: String?,
    val targetId: String?,
    val targetParams: String?,
  )

  data class CtaBanners(
    val __typename: String,
    val id: String?,
    val items: List<Item>?,
  )

  /**
   * active is typed as a nullable Int, not a Boolean.
   */
  data class Item(
    val __typename: String,
    val active: Int?,
    val url: String?,
    val content: String?,
  )
}
