package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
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
import com.google.common.base.a_2

/**
 * Compiled field selections of the product card fragment, with every
 * nested object selection spelled out.
 */
object productCardSelections {
    /**
     * Four price fields only. Unlike productBaseSelections.priceFields, there is no
     * specialPriceFrom or specialPriceTo.
     */
    val priceFields = listOf(
        CompiledField.Builder(name = "regular", type = CompiledGraphQL.b(GraphQLFloat.type)).build(),
        a_2.b("special", GraphQLFloat.type),
        a_2.b("minPrice", GraphQLFloat.type),
        a_2.b("minTier", GraphQLFloat.type),
    )

    /**
     * Under "productImage", a field the base fragment does not select.
     */
    val productImageFields = listOf(
        CompiledField.Builder(name = "default", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("retina", GraphQLString.type),
        a_2.b("defaultWebp", GraphQLString.type),
        a_2.b("retinaWebp", GraphQLString.type),
    )

    /**
     * Same six names as productBaseSelections.imageFields, kept as a separate list.
     */
    val galleryFields = listOf(
        CompiledField.Builder(name = "full", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        CompiledField.Builder(name = "thumbnail", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("webpFull", GraphQLString.type),
        a_2.b("webpThumbnail", GraphQLString.type),
        CompiledField.Builder(name = "type", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("embedUrl", GraphQLString.type),
    )

    val reviewsSummaryFields = listOf(
        CompiledField.Builder(name = "totalCount", type = GraphQLInt.type).build(),
        a_2.b("averageRating", GraphQLFloat.type),
    )

    val stockFields = listOf(
        CompiledField.Builder(name = "isInStock", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "qty", type = CompiledGraphQL.b(GraphQLFloat.type)).build(),
    )

    /**
     * Each child requests only "hasCustomOptions".
     */
    val childrenFields = listOf(
        CompiledField.Builder(name = "hasCustomOptions", type = GraphQLBoolean.type).build(),
    )

    /**
     * This is the innermost list of a three-level chain: swatchFields inside optionValueFields
     * inside optionFields. Each list must be declared before the one that nests it, since object
     * properties initialize in order.
     */
    val swatchFields = listOf(
        CompiledField.Builder(name = "type", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        CompiledField.Builder(name = "value", type = GraphQLString.type).build(),
    )

    /**
     * Under each option's "values". "swatch" nests swatchFields.
     */
    val optionValueFields = listOf(
        CompiledField.Builder(name = "valueIndex", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("label", GraphQLString.type),
        a_2.b("isInStock", GraphQLBoolean.type),
        CompiledField.Builder(name = "swatch", type = ProductOptionValueSwatch.type)
            .selections(swatchFields)
            .build(),
    )

    /**
     * Under "options": just the id and its values.
     */
    val optionFields = listOf(
        CompiledField.Builder(name = "id", type = CompiledGraphQL.b(GraphQLID.type)).build(),
        CompiledField.Builder(name = "values", type = a_2.c(ProductOptionValue.type))
            .selections(optionValueFields)
            .build(),
    )

    val labelImageFields = listOf(
        CompiledField.Builder(name = "image", type = GraphQLString.type).build(),
    )

    /**
     * Under "labels". It nests labelImageFields under "images", so that list stays declared above.
     */
    val labelFields = listOf(
        a_2.b("entityId", GraphQLInt.type),
        a_2.b("text", GraphQLString.type),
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
     * Top-level card selection that reads every nested list above, so those lists must stay
     * declared ahead of it. Compared with the base fragment, it adds applicationType,
     * productImage, urlPath, popularity, rating, shortDescription and options. It leaves out
     * contentData, customOptions, categoryIds, categoryPath and the payback fields.
     */
    val fields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "applicationType", type = JSON.type).build(),
        CompiledField.Builder(name = "id", type = CompiledGraphQL.b(GraphQLID.type)).build(),
        CompiledField.Builder(name = "name", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        CompiledField.Builder(name = "sku", type = CompiledGraphQL.b(GraphQLID.type)).build(),
        CompiledField.Builder(name = "price", type = CompiledGraphQL.b(ProductPrice.type))
            .selections(priceFields)
            .build(),
        CompiledField.Builder(name = "productImage", type = ProductImage.type)
            .selections(productImageFields)
            .build(),
        CompiledField.Builder(name = "gallery", type = a_2.c(GalleryEntry.type))
            .selections(galleryFields)
            .build(),
        CompiledField.Builder(name = "urlPath", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        a_2.b("volume", GraphQLString.type),
        a_2.b("popularity", GraphQLInt.type),
        a_2.b("rating", GraphQLInt.type),
        CompiledField.Builder(name = "reviewsSummary", type = ProductReviewSummary.type)
            .selections(reviewsSummaryFields)
            .build(),
        a_2.b("baseprice", GraphQLString.type),
        CompiledField.Builder(name = "stock", type = Stock.type)
            .selections(stockFields)
            .build(),
        a_2.b("shortDescription", GraphQLString.type),
        a_2.b("brand", GraphQLString.type),
        a_2.b("type", GraphQLString.type),
        a_2.b("hasCustomOptions", GraphQLBoolean.type),
        CompiledField.Builder(name = "children", type = a_2.c(Product.type))
            .selections(childrenFields)
            .build(),
        CompiledField.Builder(name = "options", type = a_2.c(ProductOption.type))
            .selections(optionFields)
            .build(),
        CompiledField.Builder(name = "labels", type = CompiledGraphQL.a(ProductLabel.type))
            .selections(labelFields)
            .build(),
    )
}
