/*
 * Holds one small carousel entry: image URL, optional name, optional Target.
 */
package com.lansafen.mobile.common.ui.widgets.carousel

import com.lansafen.mobile.common.ui.widgets.banner.Target

data class SmallCarouselItem(
    val imageUrl: String,
    val name: String?,
    val target: Target?
) {
    /**
     * The name-only form uses a fixed default image and no target.
     */
    constructor(name: String?) : this(
        name = name,
        imageUrl = "https://cdn.example/images/carousel_teaser_450x338.jpg",
        target = null
    )
}
