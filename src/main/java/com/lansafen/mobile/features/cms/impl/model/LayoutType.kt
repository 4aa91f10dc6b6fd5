package com.lansafen.mobile.features.cms.impl.model

/**
 * How a module lays out its product cards.
 */
enum class LayoutType {
    CAROUSEL,
    COLUMN,
    GRID_2C,
}
