package com.lansafen.mobile.graphqlapi.data.remote.cms

/**
 * App widget kinds a CMS page can hold; anything the app does not know is UNKNOWN_WIDGET_TYPE.
 */
enum class CmsAppWidgetType {
    LAST_SEEN_PRODUCT,
    LAST_SEEN_PRODUCTS,
    RECENTLY_VIEWED,
    UNKNOWN_WIDGET_TYPE
}
