/*
 * Describes, as Apollo compiled field trees, which product fields the base fragment selects and
 * the GraphQL type of each. Each val from priceFields to childrenFields holds the child selections
 * of one object-typed field. The final fields list attaches each of them to its parent field
 * through selections(...), so the whole tree is data built once when the object is first used.
 * Object properties initialize in declaration order, so every nested list must stay declared above
 * the list that uses it. Wrapping a type in list() and notNull() records the field's nullability.
 * For example, GalleryEntry.type.list().notNull() is a non-null list whose entries may be null.
 */
package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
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

/**
 * Compiled field selections of the product base fragment, with every
 * nested object selection spelled out.
 */
object productBaseSelections {
    /**
     * These are the children of the non-null price field. Only regular is non-null. The other five
     * are nullable floats, including the specialPriceFrom and specialPriceTo pair, which the card
     * fragment's price list does not select.
     */
    val priceFields = listOf(
        CompiledField.Builder(name = "regular", type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("special", GraphQLFloat.type).build(),
        CompiledField.Builder("minPrice", GraphQLFloat.type).build(),
        CompiledField.Builder("minTier", GraphQLFloat.type).build(),
        CompiledField.Builder("specialPriceFrom", GraphQLFloat.type).build(),
        CompiledField.Builder("specialPriceTo", GraphQLFloat.type).build(),
    )

    /**
     * These are selected for each GalleryEntry under gallery. Here full, thumbnail and type are
     * non-null, while the webp variants and embedUrl may be null. The card selections hold the
     * same six fields as galleryFields, but in a separate list.
     */
    val imageFields = listOf(
        CompiledField.Builder(name = "full", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "thumbnail", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("webpFull", GraphQLString.type).build(),
        CompiledField.Builder("webpThumbnail", GraphQLString.type).build(),
        CompiledField.Builder(name = "type", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("embedUrl", GraphQLString.type).build(),
    )

    /**
     * This is selected under the product's top-level storeUrls list, and both fields are nullable.
     * Its content matches contentStoreUrlFields, but it is a distinct list, so editing one leaves
     * the other unchanged.
     */
    val productStoreUrlFields = listOf(
        CompiledField.Builder("storeCode", GraphQLString.type).build(),
        CompiledField.Builder("url", GraphQLString.type).build(),
    )

    /**
     * Under the nullable stock object, qty is non-null while isInStock may be null. The product's
     * own top-level isInStock is a separate field.
     */
    val stockFields = listOf(
        CompiledField.Builder(name = "isInStock", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "qty", type = GraphQLFloat.type.notNull()).build(),
    )

    /**
     * Both values are nullable, and reviewsSummary itself is a nullable object, so either level
     * may come back null.
     */
    val reviewsSummaryFields = listOf(
        CompiledField.Builder(name = "totalCount", type = GraphQLInt.type).build(),
        CompiledField.Builder("averageRating", GraphQLFloat.type).build(),
    )

    /**
     * This sits one level below labels: each label's images list selects only the nullable image
     * string.
     */
    val labelImageFields = listOf(
        CompiledField.Builder(name = "image", type = GraphQLString.type).build(),
    )

    /**
     * This is selected for each entry in the nullable labels list. Every scalar here is nullable.
     * The only nested object is images, a nullable list of ProductLabelImages built from
     * labelImageFields, which must therefore be declared above this list.
     */
    val labelFields = listOf(
        CompiledField.Builder(name = "entityId", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "text", type = GraphQLString.type).build(),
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
     * This is used under contentData.storeUrls, not the product's own storeUrls. It is declared
     * before contentDataFields, which refers to it.
     */
    val contentStoreUrlFields = listOf(
        CompiledField.Builder("storeCode", GraphQLString.type).build(),
        CompiledField.Builder("url", GraphQLString.type).build(),
    )

    /**
     * These are the children of the nullable contentData object of type ContentfulProduct, and
     * only id is non-null. Entries such as long_description, tag_navigation, directions,
     * product_quotes and upsale_container are typed as the JSON scalar and have no nested
     * selections, so their inner structure is not described here.
     */
    val contentDataFields = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder("sku", GraphQLString.type).build(),
        CompiledField.Builder("short_description", GraphQLString.type).build(),
        CompiledField.Builder(name = "long_description", type = JSON.type).build(),
        CompiledField.Builder("tag_navigation", JSON.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("directions", JSON.type).build(),
        CompiledField.Builder("testresults", GraphQLString.type).build(),
        CompiledField.Builder("ingredients", GraphQLString.type).build(),
        CompiledField.Builder("canonicalLink", GraphQLString.type).build(),
        CompiledField.Builder("product_quotes", JSON.type).build(),
        CompiledField.Builder(name = "upsale_container", type = JSON.type).build(),
        CompiledField.Builder(name = "meta_title", type = GraphQLString.type).build(),
        CompiledField.Builder("meta_description", GraphQLString.type).build(),
        CompiledField.Builder("index", GraphQLString.type).build(),
        CompiledField.Builder("press_area", GraphQLString.type).build(),
        CompiledField.Builder(name = "storeUrls", type = StoreUrls.type.list())
            .selections(contentStoreUrlFields)
            .build(),
    )

    /**
     * This is the innermost level under customOptions: each entry in an option's values list
     * selects these four nullable scalars.
     */
    val customOptionValueFields = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("price", GraphQLFloat.type).build(),
        CompiledField.Builder("priceType", GraphQLString.type).build(),
        CompiledField.Builder("optionTypeId", GraphQLInt.type).build(),
    )

    /**
     * This is selected for each CustomOption. The values field is a nullable list built from
     * customOptionValueFields, giving the path customOptions, then values, then title, price,
     * priceType and optionTypeId.
     */
    val customOptionFields = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("productSku", GraphQLString.type).build(),
        CompiledField.Builder("optionId", GraphQLInt.type).build(),
        CompiledField.Builder(name = "values", type = CustomOptionValue.type.list())
            .selections(customOptionValueFields)
            .build(),
    )

    /**
     * For each child Product only hasCustomOptions is selected, so the children list carries no
     * ids, names or prices. Reading any of those from a child requires adding the field here.
     */
    val childrenFields = listOf(
        CompiledField.Builder(name = "hasCustomOptions", type = GraphQLBoolean.type).build(),
    )

    /**
     * Top-level product base field tree.
     */
    val fields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "sku", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder("brand", GraphQLString.type).build(),
        CompiledField.Builder("isInStock", GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "paybackEnabled", type = SBoolean.type).build(),
        CompiledField.Builder(name = "paybackBasePoints", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "type", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "price", type = ProductPrice.type.notNull())
            .selections(priceFields)
            .build(),
        CompiledField.Builder(name = "gallery", type = GalleryEntry.type.list().notNull())
            .selections(imageFields)
            .build(),
        CompiledField.Builder(name = "storeUrls", type = StoreUrls.type.list())
            .selections(productStoreUrlFields)
            .build(),
        CompiledField.Builder(name = "stock", type = Stock.type)
            .selections(stockFields)
            .build(),
        CompiledField.Builder(name = "reviewsSummary", type = ProductReviewSummary.type)
            .selections(reviewsSummaryFields)
            .build(),
        CompiledField.Builder(name = "labels", type = ProductLabel.type.list())
            .selections(labelFields)
            .build(),
        CompiledField.Builder(name = "categoryIds", type = GraphQLInt.type.list()).build(),
        CompiledField.Builder("volume", GraphQLString.type).build(),
        CompiledField.Builder("categoryPath", GraphQLString.type).build(),
        CompiledField.Builder("baseprice", GraphQLString.type).build(),
        CompiledField.Builder(name = "contentData", type = ContentfulProduct.type)
            .selections(contentDataFields)
            .build(),
        CompiledField.Builder(name = "customOptions", type = CustomOption.type.list())
            .selections(customOptionFields)
            .build(),
        CompiledField.Builder("hasCustomOptions", GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "children", type = Product.type.list().notNull())
            .selections(childrenFields)
            .build(),
    )
}
