/*
 * A hard-coded fallback StoreConfiguration with German-language values: prefixes Herr and Frau
 * with Frau as default, Deutschland as the only country and the default, a single Bestseller
 * option sorting by popularity descending, and an eight-character password minimum with three
 * required character classes.
 */
package com.lansafen.mobile.features.store_config.model

/**
 * Arguments are positional, so they bind purely by order to StoreConfiguration's constructor.
 * Reordering or inserting its parameters would shift these values, and adjacent Booleans or
 * Strings could swap without a compile error. The default Country is a separate instance that
 * equals the only option by value.
 */
internal val defaultConfiguration = StoreConfiguration(
    PrefixSelectorConfiguration(
        options = listOf(Prefix(label = "Herr"), Prefix(label = "Frau")),
        default = Prefix(label = "Frau"),
    ),
    CountrySelectorConfiguration(
        options = listOf(
            Country(
                code = "DE",
                label = "Deutschland",
                regions = emptyList(),
                zipCodePatterns = emptyList(),
                isPhoneMandatory = false,
            )
        ),
        default = Country(
            code = "DE",
            label = "Deutschland",
            regions = emptyList(),
            zipCodePatterns = emptyList(),
            isPhoneMandatory = false,
        ),
    ),
    null,
    false,
    ResetPasswordRequestConfiguration(
        websiteId = 1,
        template = "email_reset",
    ),
    PasswordSecurityLevelConfiguration(
        minPasswordLength = 8,
        requiredCharClassesNumber = 3,
    ),
    ShipmentConfiguration(
        estimatedDeliveryTimeInDays = -1,
        isFreeShipmentEnabled = false,
        freeShipmentThreshold = 0.0,
        freeShipmentCategoryIds = emptyList(),
    ),
    "EUR",
    SortingConfiguration(
        selectedSearchSorting = SortingOption(
            title = "Bestseller",
            fieldRawValue = "popularity",
            directionRawValue = "desc"
        ),
        enabledSearchSortingOptions = listOf(
            SortingOption(
                title = "Bestseller",
                fieldRawValue = "popularity",
                directionRawValue = "desc"
            )
        ),
        availableSearchSortingOptions = listOf(
            SortingOption(
                title = "Bestseller",
                fieldRawValue = "popularity",
                directionRawValue = "desc"
            )
        ),
    ),
    "de-DE",
    5,
    true,
    true,
    "lansafen_eur_de",
    true,
    "BALD VERFÜGBAR",
    true,
    "",
    AvailableStores(emptyList()),
    false,
    true,
    true,
)
