package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.lansafen.graphql.type.ContentfulProduct
import com.lansafen.graphql.type.CustomOption
import com.lansafen.graphql.type.CustomOptionValue
import com.lansafen.graphql.type.GalleryEntry
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.JSON
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductLabel
import com.lansafen.graphql.type.ProductLabelImages
import com.lansafen.graphql.type.ProductPrice
import com.lansafen.graphql.type.ProductReviewSummary
import com.lansafen.graphql.type.SBoolean
import com.lansafen.graphql.type.Stock
import com.lansafen.graphql.type.StoreUrls
import com.google.common.base.a_2

/**
 * Compiled field selections of the product base fragment, with every
 * nested object selection spelled out.
 */
object productBaseSelections {
    /**
     * Selections under "price". It is declared before `fields` because object properties
     * initialize top to bottom, and a list read before its own initializer has run is still null.
     */
    val priceFields = listOf(
        CompiledField.Builder(name = "regular", type = CompiledGraphQL.b(GraphQLFloat.type)).build(),
        a_2.b("special", GraphQLFloat.type),
        a_2.b("minPrice", GraphQLFloat.type),
        a_2.b("minTier", GraphQLFloat.type),
        a_2.b("specialPriceFrom", GraphQLFloat.type),
        a_2.b("specialPriceTo", GraphQLFloat.type),
    )

    /**
     * Selections for each "gallery" entry. productCardSelections.galleryFields holds the same six
     * names in its own list, so the two are edited separately.
     */
    val imageFields = listOf(
        CompiledField.Builder(name = "full", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        CompiledField.Builder(name = "thumbnail", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("webpFull", GraphQLString.type),
        a_2.b("webpThumbnail", GraphQLString.type),
        CompiledField.Builder(name = "type", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("embedUrl", GraphQLString.type),
    )

    /**
     * Same two names as contentStoreUrlFields, but a separate list, so the product-level and
     * contentData "storeUrls" selections can change independently.
     */
    val productStoreUrlFields = listOf(
        a_2.b("storeCode", GraphQLString.type),
        a_2.b("url", GraphQLString.type),
    )

    /**
     * Under "stock". The top-level "isInStock" in `fields` is a separate selection at a different
     * path.
     */
    val stockFields = listOf(
        CompiledField.Builder(name = "isInStock", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "qty", type = CompiledGraphQL.b(GraphQLFloat.type)).build(),
    )

    val reviewsSummaryFields = listOf(
        CompiledField.Builder(name = "totalCount", type = GraphQLInt.type).build(),
        a_2.b("averageRating", GraphQLFloat.type),
    )

    /**
     * Must stay declared before labelFields, which nests it under "images".
     */
    val labelImageFields = listOf(
        CompiledField.Builder(name = "image", type = GraphQLString.type).build(),
    )

    /**
     * Under "labels". The last entry nests labelImageFields, so that list has to be initialized
     * first.
     */
    val labelFields = listOf(
        CompiledField.Builder(name = "entityId", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "text", type = GraphQLString.type).build(),
        a_2.b("type", GraphQLString.type),
        a_2.b("percent", GraphQLFloat.type),
        a_2.b("isSale", GraphQLBoolean.type),
        a_2.b("size", GraphQLString.type),
        a_2.b("rotated", GraphQLBoolean.type),
        a_2.b("transparent", GraphQLBoolean.type),
        a_2.b("priority", GraphQLInt.type),
        a_2.b("badge", GraphQLBoolean.type),
        CompiledField.Builder(name = "images", type = CompiledGraphQL.a(ProductLabelImages.type))
            .selections(labelImageFields)
            .build(),
    )

    /**
     * Nested under contentDataFields "storeUrls", one level deeper than productStoreUrlFields.
     */
    val contentStoreUrlFields = listOf(
        a_2.b("storeCode", GraphQLString.type),
        a_2.b("url", GraphQLString.type),
    )

    /**
     * Under "contentData". The snake_case names are kept exactly as written, and changing a string
     * changes which field is selected.
     */
    val contentDataFields = listOf(
        CompiledField.Builder(name = "id", type = CompiledGraphQL.b(GraphQLID.type)).build(),
        a_2.b("sku", GraphQLString.type),
        a_2.b("short_description", GraphQLString.type),
        CompiledField.Builder(name = "long_description", type = JSON.type).build(),
        a_2.b("tag_navigation", JSON.type),
        a_2.b("description", GraphQLString.type),
        a_2.b("directions", JSON.type),
        a_2.b("testresults", GraphQLString.type),
        a_2.b("ingredients", GraphQLString.type),
        a_2.b("canonicalLink", GraphQLString.type),
        a_2.b("product_quotes", JSON.type),
        CompiledField.Builder(name = "upsale_container", type = JSON.type).build(),
        CompiledField.Builder(name = "meta_title", type = GraphQLString.type).build(),
        a_2.b("meta_description", GraphQLString.type),
        a_2.b("index", GraphQLString.type),
        a_2.b("press_area", GraphQLString.type),
        CompiledField.Builder(name = "storeUrls", type = CompiledGraphQL.a(StoreUrls.type))
            .selections(contentStoreUrlFields)
            .build(),
    )

    /**
     * Nested under customOptionFields "values". It is declared first for the same
     * initialization-order reason.
     */
    val customOptionValueFields = listOf(
        a_2.b("title", GraphQLString.type),
        a_2.b("price", GraphQLFloat.type),
        a_2.b("priceType", GraphQLString.type),
        a_2.b("optionTypeId", GraphQLInt.type),
    )

    val customOptionFields = listOf(
        a_2.b("title", GraphQLString.type),
        a_2.b("type", GraphQLString.type),
        a_2.b("productSku", GraphQLString.type),
        a_2.b("optionId", GraphQLInt.type),
        CompiledField.Builder(name = "values", type = CompiledGraphQL.a(CustomOptionValue.objectType))
            .selections(customOptionValueFields)
            .build(),
    )

    /**
     * Each child product requests only "hasCustomOptions", the same name also selected at the top
     * level.
     */
    val childrenFields = listOf(
        CompiledField.Builder(name = "hasCustomOptions", type = GraphQLBoolean.type).build(),
    )

    /**
     * Top-level product base field tree.
     */
    val fields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "id", type = CompiledGraphQL.b(GraphQLID.type)).build(),
        CompiledField.Builder(name = "sku", type = CompiledGraphQL.b(GraphQLID.type)).build(),
        CompiledField.Builder(name = "name", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("brand", GraphQLString.type),
        a_2.b("isInStock", GraphQLBoolean.type),
        CompiledField.Builder(name = "paybackEnabled", type = SBoolean.type).build(),
        CompiledField.Builder(name = "paybackBasePoints", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "type", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "price", type = CompiledGraphQL.b(ProductPrice.type))
            .selections(priceFields)
            .build(),
        CompiledField.Builder(name = "gallery", type = a_2.c(GalleryEntry.type))
            .selections(imageFields)
            .build(),
        CompiledField.Builder(name = "storeUrls", type = CompiledGraphQL.a(StoreUrls.type))
            .selections(productStoreUrlFields)
            .build(),
        CompiledField.Builder(name = "stock", type = Stock.type)
            .selections(stockFields)
            .build(),
        CompiledField.Builder(name = "reviewsSummary", type = ProductReviewSummary.type)
            .selections(reviewsSummaryFields)
            .build(),
        CompiledField.Builder(name = "labels", type = CompiledGraphQL.a(ProductLabel.type))
            .selections(labelFields)
            .build(),
        CompiledField.Builder(name = "categoryIds", type = CompiledGraphQL.a(GraphQLInt.type)).build(),
        a_2.b("volume", GraphQLString.type),
        a_2.b("categoryPath", GraphQLString.type),
        a_2.b("baseprice", GraphQLString.type),
        CompiledField.Builder(name = "contentData", type = ContentfulProduct.objectType)
            .selections(contentDataFields)
            .build(),
        CompiledField.Builder(name = "customOptions", type = CompiledGraphQL.a(CustomOption.objectType))
            .selections(customOptionFields)
            .build(),
        a_2.b("hasCustomOptions", GraphQLBoolean.type),
        CompiledField.Builder(name = "children", type = a_2.c(Product.type))
            .selections(childrenFields)
            .build(),
    )
}
