/*
 * Maps a single loaded CMS object to a Category item, returning null when the object is absent or
 * is not a home container. Tag items follow the same rules as on the page mapper: a tag needs a
 * non-null https-prefixed image URL, and targets exist only when a target type is set.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.graphql.LoadContentfulObjectQuery
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

class ApolloContentfulObjectResponseMapperImpl : ApolloContentfulObjectResponseMapper {

    override fun mapContentfulObject(data: LoadContentfulObjectQuery.Data): ContentfulItemRemote? {
        // Unlike the page mapper, containerType is not checked here, so a container of any type
        // becomes a Category.
        return data.contentfulObject?.onAppHomeContainer?.let { container ->
            val categoryItems: List<ContentfulItemRemote.Category.Item> = container.appModules
                ?.filterNotNull()
                ?.mapNotNull { it.onAppHomeTags }
                ?.mapNotNull { tag ->
                    val image = tag.image?.url.addHttpsScheme()
                        ?: return@mapNotNull null
                    ContentfulItemRemote.Category.Item(
                        id = tag.id,
                        label = tag.label,
                        imageUrl = image,
                        target = tag.targetType?.let {
                            TargetRemote(
                                targetType = it,
                                targetId = tag.targetId,
                                targetParams = tag.targetParams
                            )
                        }
                    )
                } ?: emptyList()

            // A missing title becomes an empty label because categoryLabel is non-null.
            ContentfulItemRemote.Category(
                categoryLabel = container.containerTitle ?: "",
                targetLabel = container.containerLinkText,
                items = categoryItems,
                target = container.containerTargetType?.let {
                    TargetRemote(
                        targetType = it,
                        targetId = container.containerTargetId,
                        targetParams = container.containerTargetParams
                    )
                }
            )
        }
    }
}
