package com.lansafen.mobile.graphqlapi.data.remote.cms

/**
 * Module layout sent by the CMS ("List", "Slider", "2Columns").
 */
enum class LayoutTypeRemote {
    COLUMN,
    CAROUSEL,
    GRID_2C
}
