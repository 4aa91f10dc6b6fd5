/*
 * Describes the response shape of a category product search: the customerCategory root, its
 * product list with pagination, and its header content entries. Lists are declared leaf first
 * because object properties initialize in order and each parent passes its children to
 * selections(). Operation variables enter at two points. customerGroupId and id go on the root
 * field, and sort, pagination and filters are bundled into the productList input object. Product
 * items reuse the shared productCardSelections fields rather than listing product fields here.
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
import com.lansafen.graphql.type.AppHomeTags
import com.lansafen.graphql.type.Category
import com.lansafen.graphql.type.CategoryProductList
import com.lansafen.graphql.type.ContentfulCategory
import com.lansafen.graphql.type.ContentfulImage
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Pagination
import com.lansafen.graphql.type.Product

object CategoryProductSearchQuerySelections {
    /**
     * Each product item selects __typename alongside an inline fragment on Product. The type name
     * in the response is what the fragment's type condition is matched against, so the
     * productCardSelections fields apply when the object is a Product.
     */
    val productItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf("Product")
        )
            .selections(productCardSelections.fields)
            .build()
    )
    /**
     * nextPage is nullable, while currentPage and totalItems are required Ints.
     */
    val paginationFields: List<CompiledField> = listOf(
        CompiledField.Builder("currentPage", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("totalItems", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("nextPage", GraphQLInt.type).build()
    )
    /**
     * items is a non-null list of nullable Product entries, and pagination is a required object.
     * Both nest lists declared above.
     */
    val productListFields: List<CompiledField> = listOf(
        CompiledField.Builder("items", Product.type.list().notNull())
            .selections(productItemFields)
            .build(),
        CompiledField.Builder("pagination", Pagination.type.notNull())
            .selections(paginationFields)
            .build()
    )
    /**
     * URL, width and height are all nullable.
     */
    val imageFields: List<CompiledField> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("width", GraphQLInt.type).build(),
        CompiledField.Builder("height", GraphQLInt.type).build()
    )
    /**
     * Content entry with a required id. image nests imageFields, and the three target fields are
     * plain nullable strings.
     */
    val contentfulEntryFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("image", ContentfulImage.type)
            .selections(imageFields)
            .build(),
        CompiledField.Builder("targetId", GraphQLString.type).build(),
        CompiledField.Builder("targetType", GraphQLString.type).build(),
        CompiledField.Builder("targetParams", GraphQLString.type).build()
    )
    /**
     * Wraps content entries under the header_container_app list. The field name is sent exactly as
     * written here, so it must match the schema spelling.
     */
    val headerContainerFields: List<CompiledField> = listOf(
        CompiledField.Builder("header_container_app", AppHomeTags.type.list())
            .selections(contentfulEntryFields)
            .build()
    )
    /**
     * Category fields. productList takes one argument, input, whose object value is assembled from
     * three variables. Each CompiledVariable is resolved by name from the operation's variables,
     * so renaming one here without renaming it in the operation breaks that lookup.
     */
    val categoryFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("altName", GraphQLString.type).build(),
        CompiledField.Builder("productList", CategoryProductList.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", mapOf(
                        "sort" to CompiledVariable("sort"),
                        "pagination" to CompiledVariable("pagination"),
                        "filters" to CompiledVariable("filters")
                    ))
                        .build()
                )
            )
            .selections(productListFields)
            .build(),
        CompiledField.Builder("contentData", ContentfulCategory.type)
            .selections(headerContainerFields)
            .build()
    )
    /**
     * Nullable root Category picked by the customerGroupId and id variables. If no category is
     * returned, the whole subtree is null.
     */
    val categoryQuery: List<CompiledField> = listOf(
        CompiledField.Builder("customerCategory", Category.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("customerGroupId", CompiledVariable("customerGroupId")).build(),
                    CompiledArgument.Builder("id", CompiledVariable("id")).build()
                )
            )
            .selections(categoryFields)
            .build()
    )
}
