/*
 * Describes, as Apollo compiled selections, the response shape of a query that loads a page by the
 * id and path variables and fetches the CTA banners in the same request. Nested lists are built
 * bottom up: image and product selections feed the module fields, and tag selections feed the
 * container fields. The module, container and widget fragments sit under appContentData, which
 * rootFields places below contentfulPage. The object's vals initialize in declaration order, so
 * each list must be declared above any list that uses it, or the parent would hold a null child.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.fragment.selections.productCardSelections
import com.lansafen.graphql.type.AppContentData
import com.lansafen.graphql.type.AppModules
import com.lansafen.graphql.type.ContentfulImage
import com.lansafen.graphql.type.ContentfulPage
import com.lansafen.graphql.type.CtaBanner
import com.lansafen.graphql.type.CtaBannerItem
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductList

/**
 * Every member is a read-only list built once, when the object is first accessed, and is public so
 * other selections can reuse the same instances.
 */
public object CmsPageContentQuerySelections {
  /**
   * Module image selection: url, width and height are all nullable, so an image may arrive with
   * any of them missing.
   */
  public val imageFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder("height", GraphQLInt.type).build()
  )

  /**
   * The non-null __typename is selected beside the fragment so each item can be matched against
   * the Product type condition. Edits to productCardSelections.fields change this query
   * too.
   */
  public val productItemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(productCardSelections.fields).build()
  )

  /**
   * Puts productItemSelections under items, typed [Product]!: the list itself must be present, but
   * single entries may be null.
   */
  public val itemsFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Product.type.list().notNull()
    ).selections(productItemSelections).build()
  )

  /**
   * Fields read when an entry matches AppHomeModule. Only id is non-null. The target and slider
   * params are plain nullable Strings, so any parsing of them happens after the response is read.
   * image and products are the only nested objects, and they use imageFields and itemsFields.
   */
  public val moduleFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder("headline", GraphQLString.type).build(),
    CompiledField.Builder("subline", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "image",
      type = ContentfulImage.type
    ).selections(imageFields).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("ctaText", GraphQLString.type).build(),
    CompiledField.Builder("targetType", GraphQLString.type).build(),
    CompiledField.Builder("targetId", GraphQLString.type).build(),
    CompiledField.Builder("targetParams", GraphQLString.type).build(),
    CompiledField.Builder("backgroundColor", GraphQLString.type).build(),
    CompiledField.Builder("sliderHeadline", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "sliderCta",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sliderTargetType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder("sliderTargetId", GraphQLString.type).build(),
    CompiledField.Builder("sliderTargetParams", GraphQLString.type).build(),
    CompiledField.Builder("columnType", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "products",
      type = ProductList.type
    ).selections(itemsFields).build()
  )

  /**
   * Holds the same three fields as imageFields, ordered height, url, width; tagFields uses this
   * list while modules use imageFields, so editing one leaves the other unchanged.
   */
  public val imageSizeFields: List<CompiledField> = listOf(
    CompiledField.Builder("height", GraphQLInt.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("width", GraphQLInt.type).build()
  )

  /**
   * Fields read when an appModules entry matches AppHomeTags; id is the only non-null field.
   */
  public val tagFields: List<CompiledField> = listOf(
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder("label", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "image",
      type = ContentfulImage.type
    ).selections(imageSizeFields).build(),
    CompiledField.Builder("targetType", GraphQLString.type).build(),
    CompiledField.Builder("targetId", GraphQLString.type).build(),
    CompiledField.Builder("targetParams", GraphQLString.type).build()
  )

  /**
   * __typename is always requested, and tagFields apply only when it equals AppHomeTags; an entry
   * of any other type yields just its __typename.
   */
  public val tagSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppHomeTags",
      possibleTypes = listOf("AppHomeTags")
    ).selections(tagFields).build()
  )

  /**
   * Fields read for AppHomeContainer. appModules is a nullable list of nullable entries, so a
   * container may have no modules or have null gaps in its list.
   */
  public val containerFields: List<CompiledField> = listOf(
    CompiledField.Builder("containerTitle", GraphQLString.type).build(),
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder("containerType", GraphQLString.type).build(),
    CompiledField.Builder("containerLinkText", GraphQLString.type).build(),
    CompiledField.Builder("containerTargetType", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "containerTargetId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "containerTargetParams",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "appModules",
      type = AppModules.type.list()
    ).selections(tagSelections).build()
  )

  /**
   * AppWidget entries carry only a non-null id and a non-null type string.
   */
  public val widgetFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename picks which of the three fragments applies to each appContentData entry. For
   * example, an entry typed AppHomeContainer is read with containerFields and skips moduleFields
   * and widgetFields, while a typename outside the three gets only __typename. A new entry type
   * needs its own fragment added here.
   */
  public val moduleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppHomeModule",
      possibleTypes = listOf("AppHomeModule")
    ).selections(moduleFields).build(),
    CompiledFragment.Builder(
      typeCondition = "AppHomeContainer",
      possibleTypes = listOf("AppHomeContainer")
    ).selections(containerFields).build(),
    CompiledFragment.Builder(
      typeCondition = "AppWidget",
      possibleTypes = listOf("AppWidget")
    ).selections(widgetFields).build()
  )

  /**
   * Fields under contentfulPage; appContentData is a nullable list, and each of its entries goes
   * through moduleSelections.
   */
  public val contentDataFields: List<CompiledField> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("metaTitle", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "appContentData",
      type = AppContentData.type.list()
    ).selections(moduleSelections).build()
  )

  /**
   * __typename is selected as a plain field with no fragment; active is a nullable Int, not a
   * Boolean.
   */
  public val ctaItemFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder("active", GraphQLInt.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("content", GraphQLString.type).build()
  )

  /**
   * Unlike the module ids, id is nullable here, and items is a nullable list of nullable
   * CtaBannerItem entries.
   */
  public val ctaBannerFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder(
      name = "items",
      type = CtaBannerItem.type.list()
    ).selections(ctaItemFields).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "contentfulPage",
      type = ContentfulPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "path",
        value = CompiledVariable("path")
      ).build()
    )).selections(contentDataFields).build(),
    CompiledField.Builder(
      name = "ctaBanners",
      type = CtaBanner.type
    ).selections(ctaBannerFields).build()
  )
}
