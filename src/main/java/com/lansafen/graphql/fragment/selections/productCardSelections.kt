/*
 * Lists, as Apollo compiled field trees, what the product card fragment selects and the GraphQL
 * type of each field. Compared with the base fragment, it adds applicationType, productImage,
 * urlPath, popularity, rating, shortDescription and options, and leaves out contentData,
 * customOptions and storeUrls. Child lists are declared first, and the final fields list links
 * each one to its parent field through selections(...). Declaration order must therefore keep
 * every child list above the list that uses it. Several lists repeat the base fragment's content
 * but are separate objects, so a change made in one fragment does not reach the other.
 */
package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.lansafen.graphql.type.GalleryEntry
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.JSON
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductImage
import com.lansafen.graphql.type.ProductLabel
import com.lansafen.graphql.type.ProductLabelImages
import com.lansafen.graphql.type.ProductOption
import com.lansafen.graphql.type.ProductOptionValue
import com.lansafen.graphql.type.ProductOptionValueSwatch
import com.lansafen.graphql.type.ProductPrice
import com.lansafen.graphql.type.ProductReviewSummary
import com.lansafen.graphql.type.Stock

/**
 * Compiled field selections of the product card fragment, with every
 * nested object selection spelled out.
 */
object productCardSelections {
    /**
     * These are the price children for the card. Here regular is non-null, and special, minPrice
     * and minTier are nullable. Unlike the base fragment's price list, it does not select
     * specialPriceFrom or specialPriceTo.
     */
    val priceFields = listOf(
        CompiledField.Builder(name = "regular", type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("special", GraphQLFloat.type).build(),
        CompiledField.Builder("minPrice", GraphQLFloat.type).build(),
        CompiledField.Builder("minTier", GraphQLFloat.type).build(),
    )

    /**
     * These are selected under the nullable productImage. Whenever productImage is present,
     * default is the only non-null URL; retina and both webp forms may be null.
     */
    val productImageFields = listOf(
        CompiledField.Builder(name = "default", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("retina", GraphQLString.type).build(),
        CompiledField.Builder("defaultWebp", GraphQLString.type).build(),
        CompiledField.Builder("retinaWebp", GraphQLString.type).build(),
    )

    /**
     * These are selected for each entry of the non-null gallery list: three non-null strings
     * (full, thumbnail, type) and three nullable ones.
     */
    val galleryFields = listOf(
        CompiledField.Builder(name = "full", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "thumbnail", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("webpFull", GraphQLString.type).build(),
        CompiledField.Builder("webpThumbnail", GraphQLString.type).build(),
        CompiledField.Builder(name = "type", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("embedUrl", GraphQLString.type).build(),
    )

    /**
     * These are the nullable totalCount and averageRating under a nullable reviewsSummary. The
     * card also selects a separate top-level rating integer.
     */
    val reviewsSummaryFields = listOf(
        CompiledField.Builder(name = "totalCount", type = GraphQLInt.type).build(),
        CompiledField.Builder("averageRating", GraphQLFloat.type).build(),
    )

    /**
     * Under the nullable stock object, qty is non-null and isInStock is nullable.
     */
    val stockFields = listOf(
        CompiledField.Builder(name = "isInStock", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "qty", type = GraphQLFloat.type.notNull()).build(),
    )

    /**
     * Each child Product contributes only hasCustomOptions, the same single field the top level
     * selects for the product itself.
     */
    val childrenFields = listOf(
        CompiledField.Builder(name = "hasCustomOptions", type = GraphQLBoolean.type).build(),
    )

    /**
     * This is the innermost level of options: for each swatch, type is non-null and value is
     * nullable.
     */
    val swatchFields = listOf(
        CompiledField.Builder(name = "type", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "value", type = GraphQLString.type).build(),
    )

    /**
     * These are selected for every value of an option. Here valueIndex is a non-null String, not
     * an Int. The swatch field is a nullable object built from swatchFields, declared just above.
     */
    val optionValueFields = listOf(
        CompiledField.Builder(name = "valueIndex", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("isInStock", GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "swatch", type = ProductOptionValueSwatch.type)
            .selections(swatchFields)
            .build(),
    )

    /**
     * Each ProductOption selects its non-null id and a non-null values list. The path down is
     * options, then values, then swatch: three levels of nesting that depend on swatchFields and
     * optionValueFields being initialized first.
     */
    val optionFields = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "values", type = ProductOptionValue.type.list().notNull())
            .selections(optionValueFields)
            .build(),
    )

    /**
     * Each label image selects only the nullable image string.
     */
    val labelImageFields = listOf(
        CompiledField.Builder(name = "image", type = GraphQLString.type).build(),
    )

    /**
     * This holds the same ten nullable scalars plus the images list as the base fragment's labels,
     * kept as a separate list in this object.
     */
    val labelFields = listOf(
        CompiledField.Builder("entityId", GraphQLInt.type).build(),
        CompiledField.Builder("text", GraphQLString.type).build(),
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("percent", GraphQLFloat.type).build(),
        CompiledField.Builder("isSale", GraphQLBoolean.type).build(),
        CompiledField.Builder("size", GraphQLString.type).build(),
        CompiledField.Builder("rotated", GraphQLBoolean.type).build(),
        CompiledField.Builder("transparent", GraphQLBoolean.type).build(),
        CompiledField.Builder("priority", GraphQLInt.type).build(),
        CompiledField.Builder("badge", GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "images", type = ProductLabelImages.type.list())
            .selections(labelImageFields)
            .build(),
    )

    /**
     * The top-level non-null scalars are id, name, sku and urlPath. The containers price, gallery,
     * children and options are non-null, and applicationType is a JSON scalar with no nested
     * selection. Entries of a non-null list may still be null; ProductOption.type.list().notNull()
     * is an example.
     */
    val fields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "applicationType", type = JSON.type).build(),
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "sku", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "price", type = ProductPrice.type.notNull())
            .selections(priceFields)
            .build(),
        CompiledField.Builder(name = "productImage", type = ProductImage.type)
            .selections(productImageFields)
            .build(),
        CompiledField.Builder(name = "gallery", type = GalleryEntry.type.list().notNull())
            .selections(galleryFields)
            .build(),
        CompiledField.Builder(name = "urlPath", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("volume", GraphQLString.type).build(),
        CompiledField.Builder("popularity", GraphQLInt.type).build(),
        CompiledField.Builder("rating", GraphQLInt.type).build(),
        CompiledField.Builder(name = "reviewsSummary", type = ProductReviewSummary.type)
            .selections(reviewsSummaryFields)
            .build(),
        CompiledField.Builder("baseprice", GraphQLString.type).build(),
        CompiledField.Builder(name = "stock", type = Stock.type)
            .selections(stockFields)
            .build(),
        CompiledField.Builder("shortDescription", GraphQLString.type).build(),
        CompiledField.Builder("brand", GraphQLString.type).build(),
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("hasCustomOptions", GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "children", type = Product.type.list().notNull())
            .selections(childrenFields)
            .build(),
        CompiledField.Builder(name = "options", type = ProductOption.type.list().notNull())
            .selections(optionFields)
            .build(),
        CompiledField.Builder(name = "labels", type = ProductLabel.type.list())
            .selections(labelFields)
            .build(),
    )
}
