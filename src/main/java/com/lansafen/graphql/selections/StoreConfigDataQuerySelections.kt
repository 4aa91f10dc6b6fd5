/*
 * Describes, as a static tree of Apollo CompiledField lists, which fields the store configuration
 * query selects and how each nested object expands. Each list holds the fields of one GraphQL
 * object type. A field whose type is an object, or a list of objects, points at its child list
 * through selections, so the tree runs from storeConfigDataSelections through the key-value,
 * country, zip and backend-config branches down to scalar leaves. The lists are built once, when
 * the object is first accessed, and are then shared by every reader. Object properties initialise
 * top to bottom, so every child list is declared above the parent that embeds it.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.BackendConfig
import com.lansafen.graphql.type.Country
import com.lansafen.graphql.type.CountryList
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Region
import com.lansafen.graphql.type.ShopConfig
import com.lansafen.graphql.type.ShopStoreEntry
import com.lansafen.graphql.type.SortOrder
import com.lansafen.graphql.type.SortOrderDirection
import com.lansafen.graphql.type.SortOrderValue
import com.lansafen.graphql.type.StoreConfigKeyValue
import com.lansafen.graphql.type.ZipCode
import com.lansafen.graphql.type.ZipCodeList
import com.lansafen.graphql.type.ZipPattern

/**
 * The type wrappers record GraphQL nullability and list shape. GraphQLString.type alone is a
 * nullable String, and notNull() makes it String!. Region.type.list().notNull() gives [Region]!, a
 * required list whose elements may still be null. The Level comments count depth from
 * storeConfigDataSelections at zero: sortOrderSelections sits four levels down, under
 * sortOrderList, shop and backendConfig. Moving a parent list above one of its children would make
 * the parent read that child before it is initialised.
 */
object StoreConfigDataQuerySelections {
    // Level 1
    val keyValueSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "path",
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder("key",
                GraphQLString.type).build(),
            CompiledField.Builder("value",
                GraphQLString.type).build()
        )

    // Level 3
    val regionSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "id",
                type = GraphQLID.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "code",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder("name",
                GraphQLString.type).build()
        )

    // Level 2
    val countrySelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "code",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder("localName",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "regions",
                type = Region.type.list().notNull()
            ).selections(
                selections = regionSelections
            ).build()
        )

    /**
     * Wraps the countries in a single items field of type [Country]!, so the declared type
     * requires a list, though it may be empty. Each element expands with countrySelections, where
     * code is required and localName is optional. Each country's regions then expand with
     * regionSelections, where id and code are required and name may be null.
     */
    val countryListSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "items",
                type = Country.type.list().notNull()
            )
                .selections(
                    selections = countrySelections
                )
                .build()
        )

    // Level 3
    val zipPatternSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder("example",
                GraphQLString.type).build(),
            CompiledField.Builder("pattern",
                GraphQLString.type).build()
        )

    // Level 2
    val zipCodeSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder("country",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "pattern",
                type = ZipPattern.type.list()
            ).selections(
                selections = zipPatternSelections
            ).build()
        )

    /**
     * Unlike the country branch, nothing on the zip side is marked notNull. The list field is
     * [ZipCode], each ZipCode's pattern is [ZipPattern], and zipList itself is nullable at the
     * root. Any of these levels may therefore come back null, and readers must handle absent
     * postcode data. Each pattern entry carries only two optional strings, example and pattern,
     * selected by zipPatternSelections.
     */
    val zipCodeListSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "list",
                type = ZipCode.type.list()
            )
                .selections(
                    selections = zipCodeSelections
                )
                .build()
        )

    // Level 4
    val sortOrderSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "field",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "direction",
                type = SortOrderDirection.type
            )
                .build()
        )

    // Level 3
    val sortOrderListSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "name",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "value",
                type = SortOrderValue.type
            ).selections(
                selections = sortOrderSelections
            ).build()
        )

    // Level 3
    val shopStoreSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder("code",
                GraphQLString.type).build(),
            CompiledField.Builder("name",
                GraphQLString.type).build(),
            CompiledField.Builder("website",
                GraphQLString.type).build(),
            CompiledField.Builder("websiteName",
                GraphQLString.type).build(),
            CompiledField.Builder("group",
                GraphQLString.type).build(),
            CompiledField.Builder("groupName",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "isDefault",
                type = GraphQLBoolean.type
            )
                .build(),
            CompiledField.Builder("locale",
                GraphQLString.type).build()
        )

    // Level 2
    val shopSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "activeCurrency",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "activeStore",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "sortOrderList",
                type = SortOrder.type.list().notNull()
            ).selections(
                selections = sortOrderListSelections
            ).build(),
            CompiledField.Builder(
                "stores",
                type = ShopStoreEntry.type.list().notNull()
            ).selections(
                selections = shopStoreSelections
            ).build()
        )

    // Level 1
    val backendConfigSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "activeLocale",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "shop",
                type = ShopConfig.type
            ).selections(
                selections = shopSelections
            ).build()
        )

    // Level 0
    val storeConfigDataSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "storeConfigKeyValues",
                type = StoreConfigKeyValue.type.list()
            ).selections(
                selections = keyValueSelections
            ).build(),
            CompiledField.Builder(
                "countryList",
                type = CountryList.type.notNull()
            ).selections(
                selections = countryListSelections
            ).build(),
            CompiledField.Builder(
                "zipList",
                type = ZipCodeList.type
            ).selections(
                selections = zipCodeListSelections
            ).build(),
            CompiledField.Builder(
                "backendConfig",
                type = BackendConfig.type
            ).selections(
                selections = backendConfigSelections
            ).build()
        )
}
