package com.lansafen.mobile.common.ui.widgets.product

/** How LabelsWidget draws its labels: DEFAULT packs them tightly in semi-bold captions. */
enum class LabelsStyle {
    DEFAULT,
}

/** The screen a set of product labels is built for. */
enum class LabelsWidgetType {
    PDP,
}
