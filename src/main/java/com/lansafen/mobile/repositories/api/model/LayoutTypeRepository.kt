package com.lansafen.mobile.repositories.api.model

/**
 * How a module lays out its product cards: a list, a two-column grid or a sideways carousel.
 */
enum class LayoutTypeRepository {
    COLUMN,
    GRID_2C,
    CAROUSEL
}
