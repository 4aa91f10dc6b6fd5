package com.lansafen.mobile.common.ui.widgets.carousel

/** An entry of a media carousel: the address of its image. */
interface MediaCarouselItem {
    val url: String
}
