/*
 * Adapts the generic Apollo response mapper to the category-tree query; map forwards the uncast
 * data to mapCategoryTree.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategoryTreeQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CategoryTreeQuery.Data to CategoryRemote?.
 */
interface ApolloCategoryTreeResponseMapper : ApolloResponseMapper<CategoryTreeQuery.Data, CategoryRemote?> {
    /**
     * May return null instead of a CategoryRemote.
     */
    fun mapCategoryTree(data: Operation.Data): CategoryRemote?

    override fun map(data: Operation.Data): CategoryRemote? = mapCategoryTree(data)
}
