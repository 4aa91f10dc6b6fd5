/*
 * Builds the TV-specific banner view settings for the variant held by the banner service, using
 * that service's own TCF or GDPR settings mappers. The TCF branch writes the first-layer text from
 * the mapper's header and message lines and builds its buttons. It then builds second-layer card
 * sections for purposes, features, services outside the framework, vendors and ad technology
 * providers. The GDPR branch builds the first layer from labels and the second layer as a single
 * category card section made by GDPRSectionMapperTV. Both branches drop buttons whose titles are
 * empty. They return the mapper's customization and aria labels together with the two layers; CCPA
 * throws instead.
 */
package com.usercentrics.sdk.v2.banner.service

import com.usercentrics.sdk.UsercentricsMaps
import com.usercentrics.sdk.extensions.pickOrNull
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.LegacyExtendedSettings
import com.usercentrics.sdk.models.settings.PredefinedTVActionButton
import com.usercentrics.sdk.models.settings.PredefinedTVActionButtonType
import com.usercentrics.sdk.models.settings.PredefinedTVFirstLayerSettings
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerCardEntry
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerCardSection
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerDetailsEntry
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerSettings
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerSettingsContent
import com.usercentrics.sdk.models.settings.PredefinedTVViewSettings
import com.usercentrics.sdk.models.settings.PredefinedUIToggleLocalizations
import com.usercentrics.sdk.models.settings.PredefinedUIToggleSettings
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.v2.banner.service.mapper.gdpr.GDPRSectionMapperTV
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFDetailsMapperTV
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFFirstLayerMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFSectionMapperTV
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.getVendorUrl

/**
 * Holds no state; every value comes from the service and legacy settings passed to
 * buildTVViewSettings, so calls are independent of each other.
 */
internal object BannerViewDataServiceImplTVViewSettings {
    /**
     * Picks the branch from the service's variant, so each call builds exactly one of the TCF or
     * GDPR layouts. Both branches return the same PredefinedTVViewSettings shape of customization,
     * first layer, second layer and aria labels.
     */
    fun buildTVViewSettings(
        bannerViewDataServiceImpl: BannerViewDataServiceImpl,
        legacySettings: LegacyExtendedSettings,
    ): PredefinedTVViewSettings {
        // The variant chooses the branch below; accept and deny are the button types reused by
        // both branches for their accept-all and deny-all buttons.
        var variantEnabled = bannerViewDataServiceImpl.variant
        var accept = PredefinedTVActionButtonType.AcceptAll
        var deny = PredefinedTVActionButtonType.DenyAll

        return when (variantEnabled) {
            // error() throws IllegalStateException with this message, so callers get an exception
            // rather than settings for a CCPA configuration.
            UsercentricsVariant.CCPA -> error("CCPA is not supported for TV")

            UsercentricsVariant.TCF -> {
                // TCF data is read once here and handed to the mapper; the first- and second-layer
                // mappers used below both come from this one mapper.
                val mapper = BannerViewDataServiceImpl.tcfViewSettingsMapper(
                    bannerViewDataServiceImpl,
                    legacySettings,
                    bannerViewDataServiceImpl.tcf.getTCFData(),
                )

                val firstLayerMapper = mapper.firstLayerMapper
                val firstLayerSettings = firstLayerMapper.settings
                // The TCF branch requires TCF2 first-layer settings; if they are null the !!
                // throws a NullPointerException before any layer is built.
                val firstLayerTCF2 = firstLayerSettings.tcf2!!

                // The description always starts with the header, then the premium, learn-more and
                // partners lines follow in that fixed order, each passed through
                // TCFFirstLayerMapper.appendMessage rather than appended directly.
                val messageBuilder = StringBuilder()
                messageBuilder.append(firstLayerMapper.header())
                TCFFirstLayerMapper.appendMessage(messageBuilder, firstLayerMapper.premiumLine())
                TCFFirstLayerMapper.appendMessage(messageBuilder, firstLayerMapper.learnMoreLine())
                TCFFirstLayerMapper.appendMessage(messageBuilder, firstLayerMapper.partnersLine())
                val description = messageBuilder.toString()

                // hideButtonDeny is a nullable Boolean and only an explicit true hides the button;
                // null or false both show it. The GDPR branch below shows its deny button only on
                // an explicit false.
                val denyAllButton = if (firstLayerTCF2.hideButtonDeny == true) {
                    null
                } else {
                    // A missing deny title becomes an empty string, which the filter below then
                    // removes, so the button is dropped either way.
                    PredefinedTVActionButton(firstLayerTCF2.denyAllTitle ?: "", deny)
                }

                // Buttons keep the order accept, deny, more, partners. listOfNotNull only drops a
                // hidden deny button; the filter then removes any button with an empty title. For
                // example, a null tcfPartners label yields "" and that button disappears. Both
                // "more" buttons use the More type; the general one carries null and the partners
                // one carries tcfButtonPartners.
                val firstTVLayerButtons = listOfNotNull(
                    PredefinedTVActionButton(firstLayerTCF2.acceptAllTitle ?: "", accept),
                    denyAllButton,
                    PredefinedTVActionButton(
                        firstLayerTCF2.more ?: "",
                        PredefinedTVActionButtonType.More(null),
                    ),
                    PredefinedTVActionButton(
                        firstLayerTCF2.tcfPartners ?: "",
                        PredefinedTVActionButtonType.More(firstLayerTCF2.tcfButtonPartners),
                    ),
                ).filter { button ->
                    button.title.isNotEmpty()
                }

                val firstLayerLabels = firstLayerSettings.labels
                // A link button exists only when its URL is non-null, and is then dropped if its
                // label is empty. The terms-of-services URL is shown under the imprint label.
                val otherButtons = listOfNotNull(
                    firstLayerSettings.privacyPolicyURL?.let { link ->
                        PredefinedTVActionButton(
                            firstLayerLabels.privacyPolicyTitle,
                            PredefinedTVActionButtonType.Url(link),
                        )
                    },
                    firstLayerSettings.termsOfServicesURL?.let { link ->
                        PredefinedTVActionButton(
                            firstLayerLabels.imprintLabel,
                            PredefinedTVActionButtonType.Url(link),
                        )
                    },
                ).filter { button ->
                    button.title.isNotEmpty()
                }

                // The title comes from the TCF2 settings, while the GDPR branch takes its title
                // from the first-layer labels.
                val firstTVLayerSettings = PredefinedTVFirstLayerSettings(
                    firstLayerTCF2.firstLayerTitle,
                    description,
                    firstTVLayerButtons,
                    otherButtons,
                )

                val secondLayerMapper = mapper.secondLayerMapper
                // As on the first layer, missing TCF2 second-layer settings throw here through !!.
                val secondLayerTCF2 = secondLayerMapper.settings.tcf2!!
                val headerTitle = secondLayerTCF2.headerTitle
                // The TCF branch uses the On and Off labels as given, with no fallback; the GDPR
                // branch substitutes "On" and "Off" when TCF2 settings are absent.
                val toggleLocalizations = PredefinedUIToggleLocalizations(
                    secondLayerTCF2.toggleOn,
                    secondLayerTCF2.toggleOff,
                )

                val tcfData = secondLayerMapper.tcfData
                // Categories are mapped together with their services before being passed in; the
                // section mapper's categoryProps, settings and labels are read again further down
                // for the section of services outside the framework.
                val sectionMapper = TCFSectionMapperTV(
                    tcfData,
                    secondLayerMapper.settings,
                    secondLayerMapper.legalBasis,
                    secondLayerMapper.labels,
                    UsercentricsMaps.mapCategories(secondLayerMapper.categories, secondLayerMapper.services),
                    secondLayerMapper.adTechProviders,
                )
                val settings = sectionMapper.settings
                val labels = settings.labels

                // Each purpose gets a consent toggle only if it is consentable and a
                // legitimate-interest toggle only if that is consentable. Both toggles share the
                // purpose's id and differ by their "consent" or "legitimateInterest" type string.
                // Their states come from the props' checked and legitimateInterestChecked flags.
                val purposeEntries = UsercentricsMaps.mapPurposes(tcfData).map { props ->
                    val purpose = props.purpose
                    val consentToggle = if (purpose.consentable) {
                        PredefinedUIToggleSettings(
                            ServicesIdStrategy.id(purpose),
                            labels.consent,
                            "consent",
                            true,
                            props.checked,
                            null,
                            emptyList(),
                        )
                    } else {
                        // A non-consentable purpose still gets a card, only without the consent
                        // toggle in the card header.
                        null
                    }
                    val legitimateInterestToggle = if (purpose.legitimateInterestConsentable) {
                        PredefinedUIToggleSettings(
                            ServicesIdStrategy.id(purpose),
                            sectionMapper.tcf2Settings().legitimateInterestLabel,
                            "legitimateInterest",
                            true,
                            props.legitimateInterestChecked,
                            null,
                            emptyList(),
                        )
                    } else {
                        null
                    }
                    // The id is prefixed with the section name, so purpose 3 becomes
                    // "PurposesSection-3". This keeps it distinct from a special purpose or
                    // feature that also has id 3. The legitimate-interest toggle sits inside the
                    // details content, not on the card itself.
                    PredefinedTVSecondLayerCardEntry(
                        "PurposesSection-${purpose.id}",
                        purpose.name,
                        null,
                        consentToggle,
                        PredefinedTVSecondLayerSettingsContent.DetailsWithIllustrations(
                            legitimateInterestToggle,
                            sectionMapper.detailsSections(purpose.legalBases, purpose.description, purpose.illustrations),
                        ),
                    )
                }

                // Special purposes never get toggles, and their details pass null legal bases
                // because only ordinary purposes supply them.
                val specialPurposeEntries = tcfData.specialPurposes.map { purpose ->
                    PredefinedTVSecondLayerCardEntry(
                        "SpecialPurposesSection-${purpose.id}",
                        purpose.name,
                        null,
                        null,
                        PredefinedTVSecondLayerSettingsContent.DetailsWithIllustrations(
                            null,
                            sectionMapper.detailsSections(null, purpose.description, purpose.illustrations),
                        ),
                    )
                }

                // Special purposes come before ordinary purposes in the card list. The section is
                // omitted entirely when both lists are empty.
                val allPurposeEntries = specialPurposeEntries + purposeEntries
                val purposeCardSection = if (allPurposeEntries.isEmpty()) {
                    null
                } else {
                    PredefinedTVSecondLayerCardSection(sectionMapper.tcf2Settings().purposesTitle, allPurposeEntries)
                }

                // Features are informational only: they have no consent or legitimate-interest
                // toggle and no legal bases.
                val featureEntries = tcfData.features.map { feature ->
                    PredefinedTVSecondLayerCardEntry(
                        "FeaturesSection-${feature.id}",
                        feature.name,
                        null,
                        null,
                        PredefinedTVSecondLayerSettingsContent.DetailsWithIllustrations(
                            null,
                            sectionMapper.detailsSections(null, feature.description, feature.illustrations),
                        ),
                    )
                }

                // Every special feature gets a consent toggle, with no consentable check as
                // ordinary purposes have, and its state comes from props.checked.
                val specialFeatureEntries = UsercentricsMaps.mapSpecialFeatures(tcfData).map { props ->
                    val consentToggle = PredefinedUIToggleSettings(
                        ServicesIdStrategy.id(props.specialFeature),
                        labels.consent,
                        "consent",
                        true,
                        props.checked,
                        null,
                        emptyList(),
                    )
                    val specialFeature = props.specialFeature
                    PredefinedTVSecondLayerCardEntry(
                        "SpecialFeaturesSection-${specialFeature.id}",
                        specialFeature.name,
                        null,
                        consentToggle,
                        PredefinedTVSecondLayerSettingsContent.DetailsWithIllustrations(
                            null,
                            sectionMapper.detailsSections(null, specialFeature.description, specialFeature.illustrations),
                        ),
                    )
                }

                // Special features are listed before ordinary features, and the section exists
                // only when at least one of the two lists has entries.
                val allFeatureEntries = specialFeatureEntries + featureEntries
                val featureCardSection = if (allFeatureEntries.isEmpty()) {
                    null
                } else {
                    PredefinedTVSecondLayerCardSection(sectionMapper.tcf2Settings().featuresTitle, allFeatureEntries)
                }

                // Services that are not part of the IAB framework
                val nonIabCardSection = GDPRSectionMapperTV(
                    sectionMapper.tcf2Settings().nonIabTitle,
                    sectionMapper.tcf2Settings().nonIabDescription,
                    labels.consent,
                    false,
                    settings,
                    sectionMapper.labels.general.serviceLabels,
                    sectionMapper.legalBasis,
                ).mapSection(sectionMapper.categoryProps)

                // The vendor section is skipped when the TCF data has no vendors. Otherwise each
                // vendor from mapVendors becomes one card.
                val vendorCardSection = if (tcfData.vendors.isEmpty()) {
                    null
                } else {
                    val vendorsTCF2 = sectionMapper.tcf2Settings()
                    // Every vendor card has a consent toggle, and a legitimate-interest toggle is
                    // added only when the vendor's legitimate interest is consentable.
                    val vendorEntries = UsercentricsMaps.mapVendors(tcfData).map { props ->
                        val consentToggle = PredefinedUIToggleSettings(
                            ServicesIdStrategy.id(props.vendor),
                            labels.consent,
                            "consent",
                            true,
                            props.checked,
                            null,
                            emptyList(),
                        )
                        val vendor = props.vendor
                        val legitimateInterestToggle = if (vendor.legitimateInterestConsentable) {
                            PredefinedUIToggleSettings(
                                ServicesIdStrategy.id(vendor),
                                sectionMapper.tcf2Settings().legitimateInterestLabel,
                                "legitimateInterest",
                                true,
                                props.legitimateInterestChecked,
                                null,
                                emptyList(),
                            )
                        } else {
                            null
                        }
                        // A TCFDetailsMapperTV is built per vendor from the same settings and
                        // labels; its labels and tcf2Settings supply every detail title below.
                        val vendorDetailsTitle = sectionMapper.legalBasis.labels.vendorDetailsTitle
                        val detailsMapper = TCFDetailsMapperTV(settings, sectionMapper.labels)
                        // Retention may be null; every retention lookup below then uses a safe
                        // call, so purposes are formatted without retention data and the
                        // standard-retention entry is left out.
                        val retention = vendor.dataRetention

                        val nonCookieAccessLabel = detailsMapper.settings.labels.nonCookieAccessLabel
                        val nonCookieAccessDescription = detailsMapper.labels.nonCookieAccessDescription
                        // The non-cookie-access entry needs both texts to be non-blank. A label of
                        // only spaces therefore suppresses the entry even for a vendor that uses
                        // non-cookie access.
                        val hasNonCookieAccessTexts =
                            !nonCookieAccessLabel.isBlank() && !nonCookieAccessDescription.isBlank()
                        val detailsLabels = detailsMapper.settings.labels

                        // Detail entries follow a fixed order: purposes, legitimate-interest
                        // purposes, special purposes, features, special features, data categories,
                        // non-cookie access, privacy link, legitimate-interest claim link,
                        // standard retention. Each is null and dropped when its source is empty or
                        // absent. Only purposes and special purposes go through formatRetention;
                        // the other lists are formatted as names only.
                        val details = listOfNotNull(
                            if (vendor.purposes.isNotEmpty()) {
                                // Ordinary purposes are paired with their retention entries and
                                // the retention label, so each purpose can be listed with its own
                                // period when the vendor supplies one.
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().vendorPurpose,
                                    PredefinedTVSecondLayerDetailsEntry.formatRetention(
                                        retention?.purposes,
                                        detailsMapper.tcf2Settings().dataRetentionPeriodLabel,
                                        vendor.purposes,
                                    ),
                                )
                            } else {
                                null
                            },
                            if (vendor.legitimateInterestPurposes.isNotEmpty()) {
                                // Legitimate-interest purposes are listed by name only, without
                                // retention.
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().vendorLegitimateInterestPurposes,
                                    PredefinedTVSecondLayerDetailsEntry.formatList(
                                        vendor.legitimateInterestPurposes.map { it.name },
                                    ),
                                )
                            } else {
                                null
                            },
                            if (vendor.specialPurposes.isNotEmpty()) {
                                // Special purposes take retention from the vendor's
                                // specialPurposes retention data, separate from the ordinary
                                // purposes retention used above.
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().vendorSpecialPurposes,
                                    PredefinedTVSecondLayerDetailsEntry.formatRetention(
                                        retention?.specialPurposes,
                                        detailsMapper.tcf2Settings().dataRetentionPeriodLabel,
                                        vendor.specialPurposes,
                                    ),
                                )
                            } else {
                                null
                            },
                            if (vendor.features.isNotEmpty()) {
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().vendorFeatures,
                                    PredefinedTVSecondLayerDetailsEntry.formatList(
                                        vendor.features.map { it.name },
                                    ),
                                )
                            } else {
                                null
                            },
                            if (vendor.specialFeatures.isNotEmpty()) {
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().vendorSpecialFeatures,
                                    PredefinedTVSecondLayerDetailsEntry.formatList(
                                        vendor.specialFeatures.map { it.name },
                                    ),
                                )
                            } else {
                                null
                            },
                            if (vendor.dataCategories.isEmpty()) {
                                null
                            } else {
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().dataCategoriesTitle,
                                    PredefinedTVSecondLayerDetailsEntry.formatList(
                                        vendor.dataCategories.map { it.name },
                                    ),
                                )
                            },
                            if (vendor.usesNonCookieAccess == true && hasNonCookieAccessTexts) {
                                // usesNonCookieAccess is nullable, and only an explicit true,
                                // together with non-blank texts, adds this entry.
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    nonCookieAccessLabel,
                                    nonCookieAccessDescription,
                                )
                            } else {
                                null
                            },
                            getVendorUrl(vendor, detailsMapper.settings)?.privacy?.let { privacyUrl ->
                                PredefinedTVSecondLayerDetailsEntry.Link(
                                    detailsLabels.privacyPolicyTitle,
                                    detailsLabels.noInternetConnectionDescription,
                                    privacyUrl,
                                )
                            },
                            getVendorUrl(vendor, detailsMapper.settings)?.legIntClaim?.let { legIntClaimUrl ->
                                PredefinedTVSecondLayerDetailsEntry.Link(
                                    detailsMapper.tcf2Settings().legitimateInterestClaimLabel,
                                    detailsLabels.noInternetConnectionDescription,
                                    legIntClaimUrl,
                                )
                            },
                            retention?.stdRetention?.let { stdRetention ->
                                PredefinedTVSecondLayerDetailsEntry.TitleContent(
                                    detailsMapper.tcf2Settings().dataRetentionPeriodLabel,
                                    stdRetention.toString(),
                                )
                            },
                        )

                        // Vendor cards are identified by the processing company's id, so two
                        // vendors with the same company id would share one card id.
                        PredefinedTVSecondLayerCardEntry(
                            "VendorsSection-${vendor.dataProcessingCompanyID}",
                            vendor.dataProcessingCompanyName,
                            null,
                            consentToggle,
                            PredefinedTVSecondLayerSettingsContent.DetailsWithVendors(
                                vendorDetailsTitle,
                                legitimateInterestToggle,
                                details,
                            ),
                        )
                    }
                    // The vendor section is titled with the tcfButtonPartners label.
                    PredefinedTVSecondLayerCardSection(vendorsTCF2.tcfButtonPartners, vendorEntries)
                }

                val adTechProviders = sectionMapper.adTechProviders
                // Ad technology providers form their own section only when the list is non-empty.
                // Its title is the fixed string given below rather than a label from settings.
                val googleTCF2CardSection = if (adTechProviders.isEmpty()) {
                    null
                } else {
                    // Each provider card uses ServicesIdStrategy.id for both the card and its
                    // consent toggle, shows vendor.consent as the toggle state, and has a single
                    // detail entry linking to the provider's policy URL.
                    PredefinedTVSecondLayerCardSection(
                        "Google Ad Technology Providers (ATPs)",
                        adTechProviders.map { vendor ->
                            PredefinedTVSecondLayerCardEntry(
                                ServicesIdStrategy.id(vendor),
                                vendor.dataProcessingCompanyName,
                                "",
                                PredefinedUIToggleSettings(
                                    ServicesIdStrategy.id(vendor),
                                    vendor.dataProcessingCompanyName,
                                    "consent",
                                    true,
                                    vendor.consent,
                                    null,
                                    emptyList(),
                                ),
                                PredefinedTVSecondLayerSettingsContent.DetailsWithVendors(
                                    "",
                                    null,
                                    listOf(
                                        PredefinedTVSecondLayerDetailsEntry.Link(
                                            labels.privacyPolicyTitle,
                                            vendor.policyURL,
                                            vendor.policyURL,
                                        )
                                    ),
                                ),
                            )
                        },
                    )
                }

                // Sections appear as purposes, features, services outside the framework, vendors,
                // then ad technology providers; listOfNotNull drops any section that was built as
                // null.
                val secondLayerTv = PredefinedTVSecondLayerSettingsContent.Cards(
                    listOfNotNull(
                        purposeCardSection,
                        featureCardSection,
                        nonIabCardSection,
                        vendorCardSection,
                        googleTCF2CardSection,
                    ),
                )

                // The TV access button text and the header title both come from the second-layer
                // TCF2 settings, read through !! above.
                val secondTVLayerSettings = PredefinedTVSecondLayerSettings(
                    secondLayerTCF2.privacyCenterAccessButtonTextTV,
                    headerTitle,
                    toggleLocalizations,
                    secondLayerTv,
                )

                // The aria labels sit under labels.general here, while the GDPR branch reads them
                // directly from mapper.labels.
                PredefinedTVViewSettings(
                    mapper.customization,
                    firstTVLayerSettings,
                    secondTVLayerSettings,
                    mapper.labels.general.ariaLabels,
                )
            }

            UsercentricsVariant.GDPR -> {
                // The GDPR mapper is built without TCF data, so nothing in this branch reads from
                // the TCF service.
                val mapper = BannerViewDataServiceImpl.gdprViewSettingsMapper(
                    bannerViewDataServiceImpl,
                    legacySettings,
                )

                val firstLayerSettings = mapper.firstLayerMapper.settings
                val firstLayerLabels = firstLayerSettings.labels

                // When alternative messages are enabled, one is chosen with pickOrNull. If that
                // gives null, or the option is off, the description falls back to the banner
                // message and then to an empty string.
                val alternativeMessage = if (firstLayerSettings.useAlternativeMessages) {
                    firstLayerSettings.alternativeMessages.pickOrNull()
                } else {
                    null
                }
                val firstLayerDescription = alternativeMessage ?: firstLayerSettings.bannerMessage ?: ""

                // The deny button is only shown when the first layer explicitly does not hide it
                val denyAllButton = if (firstLayerSettings.firstLayer?.hideButtonDeny == false) {
                    // If firstLayer itself is null, the safe call yields null, which is not false,
                    // so no deny button is built.
                    PredefinedTVActionButton(firstLayerLabels.btnDeny, deny)
                } else {
                    null
                }

                // Unlike TCF there is no partners button: the order is accept, deny, more, and any
                // button with an empty label is dropped.
                val firstLayerButtons = listOfNotNull(
                    PredefinedTVActionButton(firstLayerLabels.btnAcceptAll, accept),
                    denyAllButton,
                    PredefinedTVActionButton(
                        firstLayerLabels.btnMore,
                        PredefinedTVActionButtonType.More(null),
                    ),
                ).filter { button ->
                    button.title.isNotEmpty()
                }

                // Link buttons follow the same rule as in TCF: each needs a non-null URL and a
                // non-empty label, and the imprint label goes with the terms-of-services URL.
                val otherButtons = listOfNotNull(
                    firstLayerSettings.privacyPolicyURL?.let { link ->
                        PredefinedTVActionButton(
                            firstLayerLabels.privacyPolicyTitle,
                            PredefinedTVActionButtonType.Url(link),
                        )
                    },
                    firstLayerSettings.termsOfServicesURL?.let { link ->
                        PredefinedTVActionButton(
                            firstLayerLabels.imprintLabel,
                            PredefinedTVActionButtonType.Url(link),
                        )
                    },
                ).filter { button ->
                    button.title.isNotEmpty()
                }

                // The first-layer title comes straight from the labels, and the description may be
                // empty when no message is configured.
                val firstLayerTV = PredefinedTVFirstLayerSettings(
                    firstLayerLabels.firstLayerTitle,
                    firstLayerDescription,
                    firstLayerButtons,
                    otherButtons,
                )

                val secondLayerMapper = mapper.secondLayerMapper
                val secondLayerSettings = secondLayerMapper.settings
                val secondLayerLabels = secondLayerSettings.labels
                // A missing TV second-layer title becomes an empty string rather than failing.
                val secondLayerTitle = secondLayerLabels.secondLayerTitleTV ?: ""
                val tcf2 = secondLayerSettings.tcf2
                // TCF2 settings are optional in GDPR, so the toggle labels fall back to "On" and
                // "Off"; the TCF branch has no such fallback.
                val toggleLocalizations = PredefinedUIToggleLocalizations(
                    tcf2?.toggleOn ?: "On",
                    tcf2?.toggleOff ?: "Off",
                )

                val secondLayer = secondLayerSettings.secondLayer
                // hideToggles is taken from the second-layer mapper here, while the TCF branch
                // always passes false for its section of services outside the framework.
                val sectionMapper = GDPRSectionMapperTV(
                    secondLayer.title,
                    secondLayer.description,
                    secondLayerSettings.labels.consent,
                    secondLayerMapper.hideToggles,
                    secondLayerSettings,
                    secondLayerMapper.serviceLabels,
                    secondLayerMapper.legalBasis,
                )
                // The GDPR second layer always has exactly one card section, built from the
                // categories mapped with their services.
                val cardSections = listOf(
                    sectionMapper.mapSection(
                        UsercentricsMaps.mapCategories(secondLayerMapper.categories, secondLayerMapper.services),
                    )
                )

                // The header comes from secondLayerHeader, and the section mapper above reads its
                // title and description from secondLayer.
                val secondTVLayerSettings = PredefinedTVSecondLayerSettings(
                    secondLayerTitle,
                    secondLayerLabels.secondLayerHeader,
                    toggleLocalizations,
                    PredefinedTVSecondLayerSettingsContent.Cards(cardSections),
                )

                // This is the same result shape as the TCF branch, but the aria labels are read
                // from mapper.labels directly rather than from labels.general.
                PredefinedTVViewSettings(
                    mapper.customization,
                    firstLayerTV,
                    secondTVLayerSettings,
                    mapper.labels.ariaLabels,
                )
            }
        }
    }
}
