/*
 * Turns a category-tree query response into a CategoryRemote tree made of the root plus at most
 * four nested levels. Null entries in any children list are dropped. A missing list becomes an
 * empty one.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategoryTreeQuery
import com.lansafen.graphql.fragment.CategoryTreeData
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

internal class ApolloCategoryTreeResponseMapperImpl : ApolloCategoryTreeResponseMapper {

    override fun mapCategoryTree(data: Operation.Data): CategoryRemote? {
        data as CategoryTreeQuery.Data

        // Returns null, not an empty tree, when either the mobile tree or its recursive root is
        // absent.
        val rootCategory = data.mobileCategoryTree?.recursiveCategoryTree ?: return null

        // Each nesting level matches one level of the response shape, and level-4 nodes always get
        // an empty list. For example, a level-1 list [A, null, B] yields two children in that
        // order.
        val children = rootCategory.children?.filterNotNull()?.map { level1 ->
            level1.categoryTreeData.mapCategory(
                children = level1.children?.filterNotNull()?.map { level2 ->
                    level2.categoryTreeData.mapCategory(
                        children = level2.children?.filterNotNull()?.map { level3 ->
                            level3.categoryTreeData.mapCategory(
                                children = level3.children?.filterNotNull()?.map { level4 ->
                                    level4.categoryTreeData.mapCategory(listOf())
                                } ?: listOf()
                            )
                        } ?: listOf()
                    )
                } ?: listOf()
            )
        } ?: listOf()

        return rootCategory.categoryTreeData.mapCategory(children)
    }

    /**
     * Fills in defaults for nullable fields: isActive null becomes false, and a null position or
     * productCount becomes 0. The image is passed through addHttpsScheme.
     */
    private fun CategoryTreeData.mapCategory(children: List<CategoryRemote>): CategoryRemote {
        return CategoryRemote(
            id = id,
            parentId = parentId,
            imageUrl = image.addHttpsScheme(),
            name = name,
            isActive = isActive == true,
            position = position ?: 0,
            productCount = productCount ?: 0,
            children = children
        )
    }

}
