/*
 * Converts store configuration between its remote form, its stored database row and the domain
 * model, and computes a delivery date from shipment settings. toStoreConfigDatabase reads every
 * StoreConfigurationKey from the remote key-value map. It treats a flag as true only for the exact
 * string "1", splits list values on commas or semicolons, and parses numbers. Optional numbers
 * fall back to defaultConfiguration; required values throw NoSuchElementException.
 * toStoreConfiguration rebuilds the domain objects from that row, again falling back to
 * defaultConfiguration for the default prefix, default country and selected sorting.
 * calculateDeliveryDate then works on the ShipmentConfiguration held by the resulting model.
 */
package com.lansafen.mobile.features.store_config.model

import android.text.TextUtils
import com.lansafen.mobile.common.utils.strings.parseIntOrDefault
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.database.api.table.CountryDatabase
import com.lansafen.mobile.database.api.table.SortingOptionDatabase
import com.lansafen.mobile.database.api.table.StoreConfigDatabase
import com.lansafen.mobile.database.api.table.StoreDatabase
import com.lansafen.mobile.features.store_config.BuildConfig
import com.lansafen.mobile.features.store_config.model.StoreConfigurationKey.*
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteData
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Starts from the current time and never lands on a Sunday. A Sunday start first moves to Monday,
 * and each of the estimatedDeliveryTimeInDays steps adds one day, taking one more day if that step
 * reaches Sunday. For example, a Friday start with 2 days goes to Saturday, then Sunday, which is
 * skipped, so the result is Monday. With 0 or a negative count, repeat runs no steps, so the
 * result is today, or Monday if today is Sunday.
 */
fun ShipmentConfiguration.calculateDeliveryDate(): Date {
    val calendar = Calendar.getInstance()
    // Only seconds and milliseconds are cleared, so the returned Date keeps the current hour and
    // minute.
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    repeat(estimatedDeliveryTimeInDays) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
    }
    return calendar.time
}

/**
 * Maps a stored country back to the domain type for both the option list and the default country.
 * The isDefault flag is not carried over, because toStoreConfiguration reads it separately.
 */
private fun CountryDatabase.toCountry(): Country {
    return Country(
        code = code,
        label = label,
        regions = regions.map {
            Country.Region(
                id = it.regionId,
                code = it.code,
                label = it.label
            )
        },
        zipCodePatterns = zipCodePatterns.map {
            Country.ZipCodePattern(
                example = it.example,
                pattern = it.pattern
            )
        },
        isPhoneMandatory = isPhoneMandatory
    )
}

fun StoreConfigRemoteData.toStoreConfigDatabase(): StoreConfigDatabase {
    // The map holds one entry for every StoreConfigurationKey, with null where the remote data has
    // no value. A null lookup below therefore means the key was missing remotely.
    val configuration = StoreConfigurationKey.entries.associateWith { configKeyValues[it.key] }
    // Builds a hotline only when the flag is exactly "1". A missing phone or missing hours become
    // empty strings rather than disabling the hotline.
    val supportHotlineConfiguration = configuration[CONTACT_HOTLINE_ACTIVE]?.let { hotlineActive ->
        if (hotlineActive == "1") {
            SupportHotlineConfiguration(
                phone = configuration[STORE_INFO_PHONE].orEmpty(),
                workingHours = configuration[STORE_INFO_HOURS].orEmpty()
            )
        } else {
            null
        }
    }
    // Both values are required. An empty, non-digit (including a minus sign) or Int-overflowing
    // value makes toIntOrNull or the digit check yield null, and the conversion then fails with
    // NoSuchElementException.
    val inputPasswordSecurityLevelConfiguration = PasswordSecurityLevelConfiguration(
        minPasswordLength = configuration[PASSWORD_MINIMUM_LENGTH]?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull()
            ?: throw NoSuchElementException("StoreConfig error, no value for $PASSWORD_MINIMUM_LENGTH"),
        requiredCharClassesNumber = configuration[PASSWORD_REQUIRED_CHARACTER_CLASSES_NUMBER]?.takeIf {
            TextUtils.isDigitsOnly(it)
        }?.toIntOrNull()
            ?: throw NoSuchElementException("StoreConfig error, no value for $PASSWORD_REQUIRED_CHARACTER_CLASSES_NUMBER")
    )
    // Each field falls back to defaultConfiguration when the remote value is missing or
    // unparsable. Free shipping is enabled only when the value parses to exactly 1.
    val inputShipmentConfiguration = with(defaultConfiguration.shipmentConfiguration) {
        ShipmentConfiguration(
            estimatedDeliveryTimeInDays = parseIntOrDefault(
                string = configuration[ESTIMATED_DELIVERY_DAYS],
                default = estimatedDeliveryTimeInDays
            ),
            isFreeShipmentEnabled = parseIntOrNull(configuration[FREESHIPPING_ENABLED]) == 1,
            freeShipmentThreshold = try {
                (configuration[FREESHIPPING_AMOUNT] ?: "").toDouble()
            } catch (e: NumberFormatException) {
                freeShipmentThreshold
            },
            freeShipmentCategoryIds = (configuration[FREESHIPPING_CATEGORY_ID] ?: "").split(",")
                .filter { parseIntOrNull(it) != null }
        )
    }
    // The first entry becomes the default prefix (the stored list keeps this order). For example,
    // "Mr;Ms" makes "Mr" the default. A missing value still yields one prefix with an empty label,
    // because splitting "" gives [""].
    val prefixList = ((configuration[ADDRESS_PREFIX_OPTIONS] ?: "").split(';').map(::Prefix))
        .map { prefix -> prefix.label }

    // A missing value splits to [""], so only a country whose code is the empty string could pass
    // the filter below.
    val allowedCountryCodes = (configuration[ALLOWED_COUNTRY_CODE] ?: "").split(',')
    val regionStateRequiredCountryCodes = (configuration[REGION_STATE_REQUIRED] ?: "").split(',')
    val requiredPhoneNumberCountryCodes = (configuration[REQUIRED_PHONENUMBER_COUNTRIES] ?: "").split(',')
    // The right-hand countryList is the receiver's remote list, because the local name only
    // shadows it after this declaration. Regions are kept only for countries listed as
    // region-required, and zip patterns are looked up by country code, defaulting to none.
    val countryList = countryList
        .filter { allowedCountryCodes.contains(it.code) }
        .map { country ->
            Country(
                code = country.code,
                label = country.localName,
                regions = if (regionStateRequiredCountryCodes.contains(country.code)) {
                    country.regions.map {
                        Country.Region(
                            id = it.id,
                            code = it.code,
                            label = it.localName
                        )
                    }
                } else {
                    emptyList()
                },
                zipCodePatterns = (zipCodePatterns[country.code] ?: emptyList()).map {
                    Country.ZipCodePattern(
                        example = it.example,
                        pattern = it.pattern
                    )
                },
                isPhoneMandatory = requiredPhoneNumberCountryCodes.contains(country.code)
            )
        }
    val countryDefaultCode = configuration[COUNTRY_DEFAULT]
    // The default must survive the allowed-country filter; a default code that is not allowed
    // counts as absent.
    val defaultCountry = countryList.find { it.code ==  countryDefaultCode}
    // Without a matching default, no countries are stored at all. toStoreConfiguration then shows
    // no country options and uses the built-in default country.
    val remoteCountryList = if (defaultCountry == null) {
        emptyList()
    } else {
        // isDefault compares each country with the instance returned by find, so that entry is
        // always flagged.
        countryList.map { country ->
            CountryDatabase(
                isDefault = defaultCountry == country,
                code = country.code,
                label = country.label,
                regions = country.regions.map {
                    CountryDatabase.RegionDatabase(
                        regionId = it.id,
                        code = it.code,
                        label = it.label
                    )
                },
                zipCodePatterns = country.zipCodePatterns.map {
                    CountryDatabase.ZipCodePatternDatabase(
                        example = it.example,
                        pattern = it.pattern
                    )
                },
                isPhoneMandatory = country.isPhoneMandatory
            )
        }
    }
    // Matching is exact against SortingOption.sortSpecification, so at most the options with that exact
    // value are marked selected.
    val selectedOption = configuration[SORTBY_DEFAULT] ?: ""
    // A missing value yields [""], which enables only an option whose sortSpecification is empty.
    val enabledOptions = configuration[SORTBY_AVAILABLE].orEmpty().split(",")
    // Each remote option is first turned into a SortingOption so that its sortSpecification can be
    // compared with the configured keys. A null backendConfigRemote or option list yields no
    // options.
    val sortingOptionDatabases: List<SortingOptionDatabase> = backendConfigRemote?.activeStoreSortingOptions?.map { option ->
        SortingOption(
            title = option.title,
            fieldRawValue = option.fieldValue,
            directionRawValue = option.directionValue
        )
    }.orEmpty().map { option ->
        SortingOptionDatabase(
            isSelected = option.sortSpecification == selectedOption,
            isEnabled = enabledOptions.contains(option.sortSpecification),
            title = option.title,
            fieldRawValue = option.fieldRawValue,
            directionRawValue = option.directionRawValue
        )
    }

    // Locale.ROOT keeps the lowercasing independent of the device language, so the
    // supportedLocales membership check behaves the same everywhere. A null remote list yields no
    // stores.
    val availableStoreDatabases = backendConfigRemote?.availableStores?.map { store ->
        StoreDatabase(
            name = store.name,
            locale = store.locale,
            code = store.code
        )
    }.orEmpty().filter { it.locale.lowercase(Locale.ROOT) in BuildConfig.supportedLocales }

    // Reset-password values always come from defaultConfiguration, not from the remote data.
    // Currency, active locale, max sale quantity (which must parse as Int), store code, sold-out
    // text and discovery page are required and throw NoSuchElementException when missing.
    return StoreConfigDatabase(
        prefixList = prefixList,
        countryList = remoteCountryList,
        supportHotlinePhone = supportHotlineConfiguration?.phone,
        supportHotlineWorkingHours = supportHotlineConfiguration?.workingHours,
        resetPasswordRequestWebsiteId = defaultConfiguration.resetPasswordRequestConfiguration.websiteId,
        resetPasswordRequestTemplate = defaultConfiguration.resetPasswordRequestConfiguration.template,
        passwordSecurityLevelMinPasswordLength = inputPasswordSecurityLevelConfiguration.minPasswordLength,
        passwordSecurityLevelRequiredCharClassesNumber = inputPasswordSecurityLevelConfiguration.requiredCharClassesNumber,
        isNewsletterSupported = configuration[NEWSLETTER_ACTIVE] == "1",
        estimatedDeliveryTimeInDays = inputShipmentConfiguration.estimatedDeliveryTimeInDays,
        isFreeShipmentEnabled = inputShipmentConfiguration.isFreeShipmentEnabled,
        freeShipmentThreshold = inputShipmentConfiguration.freeShipmentThreshold,
        freeShipmentCategoryIds = inputShipmentConfiguration.freeShipmentCategoryIds,
        currencyCode = configuration[CURRENCY_DEFAULT]
            ?: throw NoSuchElementException("StoreConfig error, no value for $CURRENCY_DEFAULT"),
        activeLocale = backendConfigRemote?.activeStoreLocale
            ?: throw NoSuchElementException("StoreConfig error, no value for activeStoreLocale"),
        maxSaleQuantity = configuration[MAX_SALE_QUANTITY]?.toIntOrNull()
            ?: throw NoSuchElementException("StoreConfig error, no value for $MAX_SALE_QUANTITY"),
        isPaybackEnabled = configuration[PAYBACK_ENABLED] == "1",
        isAddressSuggestionEnabled = configuration[ADDRESS_VALIDATION_ENABLED] == "1",
        storeCode = backendConfigRemote?.activeStoreCode
            ?: throw NoSuchElementException("StoreConfig error, no value for activeStoreCode"),
        isProductSoldOutEnabled = configuration[PRODUCT_SOLD_OUT_ENABLED] == "1",
        productSoldOutText = configuration[PRODUCT_SOLD_OUT_TEXT]
            ?: throw NoSuchElementException("StoreConfig error, no value for $PRODUCT_SOLD_OUT_TEXT"),
        isPackStationSupported = configuration[PACKSTATION_SETTINGS_ACTIVE] == "1",
        discoveryContentfulPage = configuration[DISCOVERY_CONTENTFUL_PAGE]
            ?: throw NoSuchElementException("StoreConfig error, no value for $DISCOVERY_CONTENTFUL_PAGE"),
        isPayPalLoginEnabled = configuration[IS_PAYPAL_LOGIN_ENABLED] == "1",
        isAmazonLoginEnabled = configuration[IS_AMAZON_LOGIN_ENABLED] == "1",
        isFacebookLoginEnabled = configuration[IS_FACEBOOK_LOGIN_ENABLED] == "1",
        availableStores = availableStoreDatabases,
        sortingOptions = sortingOptionDatabases
    )
}

/**
 * Rebuilds the domain model from the stored row. Values the row lacks fall back to
 * defaultConfiguration.
 */
internal fun StoreConfigDatabase.toStoreConfiguration(): StoreConfiguration {
    // Copies the stored stores one-to-one; the locale filter was already applied when the row was
    // written.
    val availableStores = AvailableStores(
        stores = availableStores.map { store ->
            Store(
                name = store.name,
                locale = store.locale,
                code = store.code
            )
        }
    )

    // These values, like the password and shipment groups below, are regrouped from the flat row
    // fields without any fallback.
    val resetPasswordRequestConfiguration: ResetPasswordRequestConfiguration = ResetPasswordRequestConfiguration(
        websiteId = resetPasswordRequestWebsiteId,
        template = resetPasswordRequestTemplate
    )

    val passwordSecurityLevelConfiguration: PasswordSecurityLevelConfiguration = PasswordSecurityLevelConfiguration(
        minPasswordLength = passwordSecurityLevelMinPasswordLength,
        requiredCharClassesNumber = passwordSecurityLevelRequiredCharClassesNumber
    )
    val shipmentConfiguration = ShipmentConfiguration(
        estimatedDeliveryTimeInDays = estimatedDeliveryTimeInDays,
        freeShipmentThreshold = freeShipmentThreshold,
        isFreeShipmentEnabled = isFreeShipmentEnabled,
        freeShipmentCategoryIds = freeShipmentCategoryIds
    )
    // A hotline exists only when both phone and hours are non-null. toStoreConfigDatabase stores
    // the two either both set or both null.
    val supportHotlineConfiguration: SupportHotlineConfiguration? = supportHotlinePhone?.let { phone ->
        supportHotlineWorkingHours?.let { workingHours ->
            SupportHotlineConfiguration(phone = phone, workingHours = workingHours)
        }
    }
    // The first stored prefix is the default; the built-in default prefix is used only when none
    // is stored.
    val defaultPrefix = Prefix(
        prefixList.firstOrNull()
            ?: defaultConfiguration.prefixSelectorConfiguration.default.label
    )
    // A prefix list written by toStoreConfigDatabase always has at least one entry, since
    // splitting any string yields one or more parts.
    val prefixSelectorConfiguration = PrefixSelectorConfiguration(
        options = prefixList.map { Prefix(it) },
        default = defaultPrefix
    )
    // With an empty stored country list, the options are empty while the default still comes from
    // the built-in configuration.
    val defaultCountry =
        countryList.find { it.isDefault }?.toCountry() ?: defaultConfiguration.countrySelectorConfiguration.default
    val countrySelectorConfiguration = CountrySelectorConfiguration(
        options = countryList.map { countryDatabase -> countryDatabase.toCountry() },
        default = defaultCountry
    )
    // Takes the first option flagged as selected. When none matched the configured default sort,
    // the built-in selected sorting is used, even if it is not among the stored options.
    val selectedSort = sortingOptions.find { it.isSelected }?.let { selected ->
        SortingOption(
            title = selected.title,
            fieldRawValue = selected.fieldRawValue,
            directionRawValue = selected.directionRawValue
        )
    } ?: run {
        defaultConfiguration.sortingConfiguration.selectedSearchSorting
    }
    // The enabled options are the stored options filtered by isEnabled, in stored order. The
    // available options are every stored option.
    val sortingConfiguration = SortingConfiguration(
        selectedSearchSorting = selectedSort,
        enabledSearchSortingOptions = sortingOptions.filter { it.isEnabled }.map { enabled ->
            SortingOption(
                title = enabled.title,
                fieldRawValue = enabled.fieldRawValue,
                directionRawValue = enabled.directionRawValue
            )
        },
        availableSearchSortingOptions = sortingOptions.map {
            SortingOption(
                title = it.title,
                fieldRawValue = it.fieldRawValue,
                directionRawValue = it.directionRawValue
            )
        }
    )
    // The remaining flags and texts pass through unchanged from the row.
    return StoreConfiguration(
        prefixSelectorConfiguration = prefixSelectorConfiguration,
        countrySelectorConfiguration = countrySelectorConfiguration,
        supportHotlineConfiguration = supportHotlineConfiguration,
        resetPasswordRequestConfiguration = resetPasswordRequestConfiguration,
        passwordSecurityLevelConfiguration = passwordSecurityLevelConfiguration,
        shipmentConfiguration = shipmentConfiguration,
        isNewsletterSupported = isNewsletterSupported,
        currencyCode = currencyCode,
        sortingConfiguration = sortingConfiguration,
        activeLocale = activeLocale,
        maxSaleQuantity = maxSaleQuantity,
        isPaybackEnabled = isPaybackEnabled,
        isAddressSuggestionEnabled = isAddressSuggestionEnabled,
        storeCode = storeCode,
        isProductSoldOutEnabled = isProductSoldOutEnabled,
        productSoldOutText = productSoldOutText,
        isPackStationSupported = isPackStationSupported,
        discoveryContentfulPage = discoveryContentfulPage,
        availableStores = availableStores,
        isPayPalLoginEnabled = isPayPalLoginEnabled,
        isAmazonLoginEnabled = isAmazonLoginEnabled,
        isFacebookLoginEnabled = isFacebookLoginEnabled
    )
}
