/*
 * Builds the full predefined consent-banner view model (customization, labels, first layer and
 * second layer) for the legal variant that the outer service reports. The GDPR case is handed
 * whole to a mapper. The CCPA and TCF cases assemble headers, footers, tabs and cards inline, from
 * settings, translations and consent data reached through the outer service and its helper
 * mappers. Each branch reads its source settings, derives button labels and links, builds the
 * first layer and then the second layer, and ends in one PredefinedUIViewSettings. Settings,
 * translations and the UI block are force-unwrapped, so they must already be loaded before
 * invokeSuspend runs.
 */
package com.usercentrics.sdk.v2.banner.service

import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.UsercentricsMaps
import com.usercentrics.sdk.models.settings.FirstLayerButtonLabels
import com.usercentrics.sdk.models.settings.LegacyExtendedSettings
import com.usercentrics.sdk.models.settings.LegacyPoweredBy
import com.usercentrics.sdk.models.settings.PredefinedUIButtonType
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUICategoriesContent
import com.usercentrics.sdk.models.settings.PredefinedUIControllerIDSettings
import com.usercentrics.sdk.models.settings.PredefinedUIFooterButton
import com.usercentrics.sdk.models.settings.PredefinedUIFooterEntry
import com.usercentrics.sdk.models.settings.PredefinedUIFooterSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHyperlinkServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUILabels
import com.usercentrics.sdk.models.settings.PredefinedUILanguage
import com.usercentrics.sdk.models.settings.PredefinedUILanguageSettings
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeVendorDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServiceContentSection
import com.usercentrics.sdk.models.settings.PredefinedUIServiceDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServicesCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIServicesContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI
import com.usercentrics.sdk.models.settings.PredefinedUITabSettings
import com.usercentrics.sdk.models.settings.PredefinedUIURLs
import com.usercentrics.sdk.models.settings.PredefinedUIViewSettings
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.models.settings.TCFHolder
import com.usercentrics.sdk.models.settings.UCUIFirstLayerSettings
import com.usercentrics.sdk.models.settings.UCUISecondLayerSettings
import com.usercentrics.sdk.v2.banner.service.mapper.FooterButtonLayoutMapper
import com.usercentrics.sdk.v2.banner.service.mapper.PoweredByMapper
import com.usercentrics.sdk.v2.banner.service.mapper.ccpa.CCPAFirstLayerMapper
import com.usercentrics.sdk.v2.banner.service.mapper.ccpa.CCPASecondLayerMapper
import com.usercentrics.sdk.v2.banner.service.mapper.ccpa.CCPAViewSettingsMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFVendorMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.TCFStorageInformationHolder
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.TCFStorageInformationMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.vendorUrl
import com.usercentrics.sdk.v2.settings.data.FirstLayerCloseOption
import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import com.usercentrics.sdk.v2.settings.data.FirstLayerMobileVariant
import com.usercentrics.tcf.core.model.ConsentLanguages
import java.util.Locale

/**
 * Holds only the outer service and the legacy settings passed in. Nothing here is mutated, so each
 * call to invokeSuspend builds a fresh result from whatever the outer service currently returns.
 */
internal class BannerViewDataServiceImplBuildViewData1(
    private val viewDataService: BannerViewDataServiceImpl,
    private val legacySettings: LegacyExtendedSettings
) {

    /**
     * Picks the build path from the ordinal of the outer service's variant. Any ordinal other than
     * 0, 1 or 2 reaches the else branch and throws NoWhenBranchMatchedException instead of
     * returning partial settings.
     */
    fun invokeSuspend(): PredefinedUIViewSettings {
        // Variant ordinals: 0 = default (GDPR), 1 = CCPA, 2 = TCF
        return when (viewDataService.variant.ordinal) {
            // For GDPR the mapper returned by the outer service does all the work from the legacy
            // settings alone; no other data source is read on this path.
            0 -> viewDataService.gdprViewSettingsMapper(legacySettings).map()

            1 -> {
                // The legacy settings object supplies the categories and services lists used on
                // the second layer. The plain settings below supply texts, URLs and CCPA options.
                val extendedSettings = viewDataService.settingsLegacy.getSettings()
                // Throws NullPointerException if the settings service has not loaded settings yet,
                // so this branch depends on initialization having finished.
                val settingsData = viewDataService.settingsService.getSettings()!!
                val settings = settingsData.settings
                // The UI block must be present; its customization and default labels feed both the
                // mapper below and the final result.
                val ui = legacySettings.ui!!
                val customization = ui.customization
                val defaultLabels = ui.labels
                val controllerId = legacySettings.controllerId
                // Missing CCPA data or a null optedOut flag counts as not opted out, so the footer
                // toggle starts off in that case.
                val optedOut = viewDataService.ccpaInstance.getCCPAData().optedOut ?: false
                // Translations must already be loaded; they supply the controller-ID title on the
                // second layer.
                val translations = viewDataService.translationService.getTranslations()!!
                // This mapper is only used as a holder here: its fields are read back at the
                // second-layer mapper construction below, so it and that mapper see the same
                // inputs.
                val mapper = CCPAViewSettingsMapper(
                    settings,
                    customization,
                    defaultLabels,
                    controllerId,
                    extendedSettings.categories,
                    extendedSettings.services,
                    optedOut,
                    translations
                )
                val generalLabels = defaultLabels.general
                val ccpaSettings = settings.ccpa!!
                // Accept-all and deny-all labels come from the general labels, while the manage
                // and OK labels come from the CCPA settings, which is why the two sources are
                // mixed.
                val buttonLabels = FirstLayerButtonLabels(
                    generalLabels.acceptAllLabel,
                    generalLabels.denyAllLabel,
                    ccpaSettings.manageSettingsLabel,
                    ccpaSettings.okButtonLabel
                )
                val labels = PredefinedUILabels(
                    generalLabels,
                    defaultLabels.service,
                    buttonLabels,
                    defaultLabels.ariaLabels
                )
                // Supplies the first-layer button colours and the opted-out state shown by the
                // first-layer footer.
                val firstLayerMapper = CCPAFirstLayerMapper(settings, customization, optedOut)
                // A missing mobile variant falls back to SHEET.
                val mobileVariant = ccpaSettings.firstLayerMobileVariant ?: FirstLayerMobileVariant.SHEET
                val firstLayer = settings.firstLayer
                // Both legal links are always built; any link whose isEmpty() is true is dropped.
                // The privacy-then-imprint order is kept, so zero, one or two links remain. For
                // example, with no imprint data only the privacy link stays.
                val firstLayerLinks = listOf(
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                        settings.labels.privacyPolicyLinkText,
                        settings.privacyPolicyUrl
                    ),
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.IMPRINT_LINK,
                        settings.labels.imprintLinkText,
                        settings.imprintUrl
                    )
                ).filter { !it.isEmpty() }
                // The long description appears only when firstLayerShowDescription is set, and the
                // mobile description falls back to an empty string. The logo position defaults to
                // LEFT. The last argument is three-state: null when firstLayer or its close option
                // is missing, true only for ICON, and false for any other option.
                val firstLayerHeader = PredefinedUIHeaderSettings(
                    ccpaSettings.firstLayerTitle,
                    if (ccpaSettings.firstLayerShowDescription) ccpaSettings.firstLayerDescription else null,
                    ccpaSettings.firstLayerMobileDescription ?: "",
                    firstLayerLinks,
                    firstLayer?.logoPosition ?: FirstLayerLogoPosition.LEFT,
                    settings.customization?.logoUrl,
                    null,
                    null,
                    firstLayer?.closeOption?.let { it == FirstLayerCloseOption.ICON }
                )
                // The do-not-sell footer entry exists only while the toggle is not removed; with
                // removeDoNotSellToggle set, the footer gets null and no opt-out row.
                val optOutEntry = if (!ccpaSettings.removeDoNotSellToggle)
                    PredefinedUIFooterEntry(ccpaSettings.optOutNoticeLabel)
                else
                    null
                val poweredBy = LegacyPoweredBy(settings.enablePoweredBy)
                val firstLayerColors = firstLayerMapper.customization.color
                // The CCPA first layer offers only an OK button and a manage-settings button,
                // coloured from the first-layer mapper's customization.
                val okButton = PredefinedUIFooterButton(
                    ccpaSettings.okButtonLabel,
                    PredefinedUIButtonType.OK,
                    firstLayerColors.okButton
                )
                val manageSettingsButton = PredefinedUIFooterButton(
                    ccpaSettings.manageSettingsLabel,
                    PredefinedUIButtonType.MANAGE_SETTINGS,
                    firstLayerColors.manageButton
                )
                // The layout mapper arranges the given buttons twice, once for portrait through
                // mapButtons and once for landscape through mapLandscapeButtons; both results go
                // into the footer.
                val firstLayerButtons = FooterButtonLayoutMapper(
                    okButton = okButton,
                    manageButton = manageSettingsButton
                )
                // The footer carries the powered-by block, the optional opt-out entry and the
                // initial opted-out state from the first-layer mapper.
                val firstLayerFooter = PredefinedUIFooterSettings(
                    PoweredByMapper.map(poweredBy),
                    optOutEntry,
                    firstLayerMapper.isOptedOut,
                    firstLayerButtons.mapButtons(),
                    firstLayerButtons.mapLandscapeButtons()
                )
                // The CCPA first layer has no card sections, so an empty list is passed.
                val firstLayerSettings = UCUIFirstLayerSettings(
                    mobileVariant,
                    firstLayerHeader,
                    firstLayerFooter,
                    emptyList()
                )

                // Rebuilt from the holder mapper's fields, so the second layer uses the same
                // settings, customization, controller ID, categories, services, opt-out state and
                // translations as the first mapper received.
                val secondLayerMapper = CCPASecondLayerMapper(
                    mapper.settings,
                    mapper.customization,
                    mapper.controllerId,
                    mapper.categories,
                    mapper.services,
                    mapper.optedOut,
                    mapper.translations
                )
                val secondSettings = secondLayerMapper.settings
                val secondCcpaSettings = secondSettings.ccpa!!
                // Each available language code becomes a PredefinedUILanguage, sorted by isoCode
                // so the switcher order does not depend on the settings order.
                val languages = secondSettings.languagesAvailable
                    .map { PredefinedUILanguage(it) }
                    .sortedBy { it.isoCode }
                // The language switcher appears only when it is not hidden and more than one
                // language exists. For example, ["en","de"] yields a switcher with de then en and
                // the current language selected, while ["en"] alone yields null.
                val languageSettings =
                    if (!secondCcpaSettings.secondLayerHideLanguageSwitch && languages.size > 1)
                        PredefinedUILanguageSettings(languages, PredefinedUILanguage(secondSettings.language))
                    else
                        null
                val secondLayerLinks = listOf(
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                        secondSettings.labels.privacyPolicyLinkText,
                        secondSettings.privacyPolicyUrl
                    ),
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.IMPRINT_LINK,
                        secondSettings.labels.imprintLinkText,
                        secondSettings.imprintUrl
                    )
                ).filter { !it.isEmpty() }
                // The second-layer header has no separate short description and a fixed LEFT logo
                // position, and it is the only CCPA header that carries the language settings.
                val secondLayerHeader = PredefinedUIHeaderSettings(
                    secondCcpaSettings.secondLayerTitle,
                    null,
                    secondCcpaSettings.secondLayerDescription,
                    secondLayerLinks,
                    FirstLayerLogoPosition.LEFT,
                    secondSettings.customization?.logoUrl,
                    languageSettings,
                    null,
                    null
                )
                // Applies the same do-not-sell rule as the first layer, but reads the second
                // mapper's settings.
                val secondOptOutEntry = if (!secondCcpaSettings.removeDoNotSellToggle)
                    PredefinedUIFooterEntry(secondCcpaSettings.optOutNoticeLabel)
                else
                    null
                val secondPoweredBy = LegacyPoweredBy(secondSettings.enablePoweredBy)
                val secondOkButton = PredefinedUIFooterButton(
                    secondCcpaSettings.okButtonLabel,
                    PredefinedUIButtonType.OK,
                    secondLayerMapper.customization.color.okButton
                )
                // The CCPA second-layer footer has only the OK button.
                val secondLayerButtons = FooterButtonLayoutMapper(okButton = secondOkButton)
                // The opt-out toggle state here comes from the second mapper, so both layers start
                // from the same optedOut value.
                val secondLayerFooter = PredefinedUIFooterSettings(
                    PoweredByMapper.map(secondPoweredBy),
                    secondOptOutEntry,
                    secondLayerMapper.optedOut,
                    secondLayerButtons.mapButtons(),
                    secondLayerButtons.mapLandscapeButtons()
                )
                val secondLayer = secondSettings.secondLayer
                val services = secondLayerMapper.services
                // mapCategories pairs each category with its services, and each category card
                // lists those services with the configured DPS display format and a consent value
                // converted by serviceConsent.
                val categoryCards = UsercentricsMaps.mapCategories(secondLayerMapper.categories, services)
                    .map { props ->
                        PredefinedUICardUI(
                            props,
                            null,
                            PredefinedUIServicesCardContent(
                                props.services.map { service ->
                                    PredefinedUIServiceDetails(
                                        service,
                                        null,
                                        null,
                                        secondSettings.dpsDisplayFormat,
                                        secondLayerMapper.serviceConsent(service.consent)
                                    )
                                }
                            ),
                            props.category.description,
                            null
                        )
                    }
                // Hidden services are left out of the services tab; each remaining service gets
                // its own single-service card.
                val serviceCards = services
                    .filter { !it.isHidden }
                    .map { service ->
                        val details = PredefinedUIServiceDetails(
                            service,
                            null,
                            null,
                            secondSettings.dpsDisplayFormat,
                            secondLayerMapper.serviceConsent(service.consent)
                        )
                        PredefinedUICardUI(service, null, PredefinedUISingleServiceCardContent(details))
                    }
                // The controller ID block is attached only to the services section, not to the
                // categories section.
                val controllerIdSettings = PredefinedUIControllerIDSettings(
                    secondLayerMapper.translations.labels.controllerIdTitle,
                    secondLayerMapper.controllerId
                )
                // Two tabs in fixed order, categories first and services second, each holding one
                // untitled section.
                val secondLayerSettings = UCUISecondLayerSettings(
                    secondLayerHeader,
                    secondLayerFooter,
                    listOf(
                        PredefinedUITabSettings(
                            secondLayer.tabsCategoriesLabel,
                            PredefinedUICategoriesContent(
                                listOf(PredefinedUICardUISection(null, categoryCards, null))
                            )
                        ),
                        PredefinedUITabSettings(
                            secondLayer.tabsServicesLabel,
                            PredefinedUIServicesContent(
                                listOf(PredefinedUICardUISection(null, serviceCards, controllerIdSettings))
                            )
                        )
                    )
                )

                // The customization passed here is the one from the legacy UI block, not the
                // mapper's copy.
                PredefinedUIViewSettings(customization, labels, firstLayerSettings, secondLayerSettings)
            }

            2 -> {
                // getTCFData is called on every invocation, so the TCF branch always maps the data
                // current at call time.
                val mapper = viewDataService.tcfViewSettingsMapper(
                    legacySettings,
                    viewDataService.tcfService.getTCFData()
                )
                val settings = mapper.settings
                // TCF2 settings must be present or this throws; the labels for all TCF buttons
                // come from them.
                val tcf2Settings = settings.tcf2!!
                val buttonLabels = FirstLayerButtonLabels(
                    tcf2Settings.buttonsAcceptAllLabel,
                    tcf2Settings.buttonsDenyAllLabel,
                    tcf2Settings.linksManageSettingsLabel,
                    tcf2Settings.buttonsSaveLabel
                )
                // General, service and aria labels come from the mapper's default UI, and only the
                // button labels are TCF-specific.
                val defaultLabels = mapper.defaultUI.labels
                val labels = PredefinedUILabels(
                    defaultLabels.general,
                    defaultLabels.service,
                    buttonLabels,
                    defaultLabels.ariaLabels
                )

                val firstLayerMapper = mapper.firstLayerMapper
                val firstLayerSource = firstLayerMapper.settings
                // A missing first-layer mobile variant falls back to SHEET.
                val mobileVariant =
                    firstLayerSource.tcf2?.firstLayerMobileVariant ?: FirstLayerMobileVariant.SHEET
                // From here on the first layer requires TCF2 settings on the first-layer mapper's
                // source and throws without them.
                val firstLayerTcf2 = firstLayerSource.tcf2!!
                val manageSettingsLabel = firstLayerTcf2.linksManageSettingsLabel
                // This single flag decides whether manage settings appears as a header link or as
                // a footer button; the link, manage button and save button below all depend on it.
                val manageSettingsAsLink = firstLayerMapper.manageSettingsAsLink
                // The link has no URL; its type MANAGE_SETTINGS tells the UI to open the second
                // layer instead of a web page, and it is reported as a more-information event.
                val manageSettingsLink = if (manageSettingsAsLink)
                    PredefinedUILink(
                        manageSettingsLabel,
                        null,
                        PredefinedUILinkType.MANAGE_SETTINGS,
                        UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK
                    )
                else
                    null
                // The vendor-list link is always created, also without a URL.
                val vendorListLink = PredefinedUILink(
                    firstLayerTcf2.linksVendorListLinkLabel,
                    null,
                    PredefinedUILinkType.VENDOR_LIST,
                    UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK
                )
                // Four candidate links in fixed order: privacy, imprint, manage settings and
                // vendor list. Nulls are removed first, then links with isEmpty() true. For
                // example, in button mode with empty imprint data the result is [privacy, vendor
                // list].
                val firstLayerLinks = arrayOf(
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                        firstLayerSource.labels.privacyPolicyLinkText,
                        firstLayerSource.privacyPolicyUrl
                    ),
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.IMPRINT_LINK,
                        firstLayerSource.labels.imprintLinkText,
                        firstLayerSource.imprintUrl
                    ),
                    manageSettingsLink,
                    vendorListLink
                ).filterNotNull().filter { !it.isEmpty() }
                val firstLayer = firstLayerSource.firstLayer
                // The header description comes from the first-layer mapper's description() rather
                // than directly from the settings.
                val firstLayerHeader = PredefinedUIHeaderSettings(
                    firstLayerTcf2.firstLayerTitle,
                    null,
                    firstLayerMapper.description(),
                    firstLayerLinks,
                    firstLayer?.logoPosition ?: FirstLayerLogoPosition.LEFT,
                    firstLayerSource.customization?.logoUrl,
                    null,
                    null,
                    firstLayer?.closeOption?.let { it == FirstLayerCloseOption.ICON }
                )
                val firstLayerColors = firstLayerMapper.customization.color
                // With the manage-settings link shown, the save button takes the place of the manage button
                val manageSettingsButton = if (manageSettingsAsLink)
                    null
                else
                    PredefinedUIFooterButton(
                        manageSettingsLabel,
                        PredefinedUIButtonType.MANAGE_SETTINGS,
                        firstLayerColors.manageButton
                    )
                val saveButton = if (manageSettingsAsLink)
                    PredefinedUIFooterButton(
                        firstLayerTcf2.buttonsSaveLabel,
                        PredefinedUIButtonType.SAVE_SETTINGS,
                        firstLayerColors.saveButton
                    )
                else
                    null
                // The comparison with true means a null hide flag keeps the deny button visible.
                val denyAllButton = if (firstLayerTcf2.firstLayerHideButtonDeny == true)
                    null
                else
                    PredefinedUIFooterButton(
                        firstLayerTcf2.buttonsDenyAllLabel,
                        PredefinedUIButtonType.DENY_ALL,
                        firstLayerColors.denyAllButton
                    )
                // Accept-all is always present on the TCF first layer.
                val acceptAllButton = PredefinedUIFooterButton(
                    firstLayerTcf2.buttonsAcceptAllLabel,
                    PredefinedUIButtonType.ACCEPT_ALL,
                    firstLayerColors.acceptAllButton
                )
                // Absent buttons are passed as null. For example, in link mode with deny shown,
                // the mapper receives accept, deny and save and no manage button.
                val firstLayerButtons = FooterButtonLayoutMapper(
                    acceptAllButton = acceptAllButton,
                    denyAllButton = denyAllButton,
                    saveButton = saveButton,
                    manageButton = manageSettingsButton
                )
                // Unlike CCPA, the TCF footer has no opt-out entry; this constructor takes only
                // the powered-by block and the two button layouts.
                val firstLayerFooter = PredefinedUIFooterSettings(
                    PoweredByMapper.map(LegacyPoweredBy(firstLayerSource.enablePoweredBy)),
                    firstLayerButtons.mapButtons(),
                    firstLayerButtons.mapLandscapeButtons()
                )
                // Sections are added in the order purposes, special features, stacks; any the
                // mapper returns as null are skipped, so the list may end up empty.
                val firstLayerSections = ArrayList<PredefinedUICardUISection>()
                firstLayerMapper.purposesSection()?.let { firstLayerSections.add(it) }
                firstLayerMapper.specialFeaturesSection()?.let { firstLayerSections.add(it) }
                firstLayerMapper.stacksSection()?.let { firstLayerSections.add(it) }
                val firstLayerSettings = UCUIFirstLayerSettings(
                    mobileVariant,
                    firstLayerHeader,
                    firstLayerFooter,
                    firstLayerSections
                )

                val secondLayerMapper = mapper.secondLayerMapper
                val secondSettings = secondLayerMapper.settings
                // The second layer also requires TCF2 settings, read from the second mapper's own
                // settings object.
                val secondTcf2 = secondSettings.tcf2!!
                // Legal links are built as on the first layer, but without the manage and
                // vendor-list links.
                val secondLayerLinks = listOf(
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                        secondSettings.labels.privacyPolicyLinkText,
                        secondSettings.privacyPolicyUrl
                    ),
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.IMPRINT_LINK,
                        secondSettings.labels.imprintLinkText,
                        secondSettings.imprintUrl
                    )
                ).filter { !it.isEmpty() }
                // A null description becomes an empty string, and surrounding whitespace is
                // trimmed.
                val secondLayerDescription = secondTcf2.secondLayerDescription?.trim() ?: ""
                // Only languages known to the TCF consent string are offered
                val availableLanguages = ArrayList<PredefinedUILanguage>()
                for (language in secondSettings.languagesAvailable) {
                    // Upper-casing with Locale.ROOT keeps the check independent of the device
                    // locale. The PredefinedUILanguage keeps the original spelling.
                    val isoCode = language.uppercase(Locale.ROOT)
                    // A language is skipped only when it is neither in the supported list nor
                    // resolvable as an alias; either test alone is enough to keep it.
                    if (!ConsentLanguages.supportedLanguages.contains(isoCode) &&
                        ConsentLanguages.resolveAlias(isoCode) == null
                    ) {
                        continue
                    }
                    availableLanguages.add(PredefinedUILanguage(language))
                }
                val sortedLanguages = availableLanguages.sortedBy { it.isoCode }
                // Unlike CCPA there is no hide-switch setting here: any count above one shows the
                // switcher.
                val languageSettings = if (sortedLanguages.size > 1)
                    PredefinedUILanguageSettings(sortedLanguages, PredefinedUILanguage(secondSettings.language))
                else
                    null
                val secondLayerHeader = PredefinedUIHeaderSettings(
                    secondTcf2.secondLayerTitle,
                    null,
                    secondLayerDescription,
                    secondLayerLinks,
                    FirstLayerLogoPosition.LEFT,
                    secondSettings.customization?.logoUrl,
                    languageSettings,
                    null,
                    null
                )
                val secondLayerColors = secondLayerMapper.customization.color
                val togglesEnabled = secondLayerMapper.togglesEnabled
                // On the second layer the hide-deny flag is read directly as a Boolean.
                val secondDenyAllButton = if (secondTcf2.secondLayerHideButtonDeny)
                    null
                else
                    PredefinedUIFooterButton(
                        secondTcf2.buttonsDenyAllLabel,
                        PredefinedUIButtonType.DENY_ALL,
                        secondLayerColors.denyAllButton
                    )
                val secondAcceptAllButton = PredefinedUIFooterButton(
                    secondTcf2.buttonsAcceptAllLabel,
                    PredefinedUIButtonType.ACCEPT_ALL,
                    secondLayerColors.acceptAllButton
                )
                // Without toggles there is no per-item choice to store, so the save button appears
                // only when toggles are enabled.
                val secondSaveButton = if (togglesEnabled)
                    PredefinedUIFooterButton(
                        secondTcf2.buttonsSaveLabel,
                        PredefinedUIButtonType.SAVE_SETTINGS,
                        secondLayerColors.saveButton
                    )
                else
                    null
                // The second layer never has a manage button, only accept, optional deny and
                // optional save.
                val secondLayerButtons = FooterButtonLayoutMapper(
                    acceptAllButton = secondAcceptAllButton,
                    denyAllButton = secondDenyAllButton,
                    saveButton = secondSaveButton
                )
                val secondLayerFooter = PredefinedUIFooterSettings(
                    PoweredByMapper.map(LegacyPoweredBy(secondSettings.enablePoweredBy)),
                    secondLayerButtons.mapButtons(),
                    secondLayerButtons.mapLandscapeButtons()
                )

                // Holds the purposes tab sections in the order purposes, features, non-IAB
                // categories; groups with no cards are left out.
                val categorySections = ArrayList<PredefinedUICardUISection>()
                val tcfData = secondLayerMapper.tcfData
                val vendorsLabel = secondTcf2.tabsVendorsLabel
                val examplesLabel = secondTcf2.examplesLabel
                // Each purpose becomes a TCFHolder with legitimate-interest handling taken from
                // the second mapper. Its card shows examples and the vendor count as text, and it
                // has a toggle only when toggles are enabled.
                val purposeCards: List<PredefinedUICardUI> = if (tcfData.purposes.isEmpty()) {
                    emptyList()
                } else {
                    UsercentricsMaps.mapPurposes(tcfData)
                        .map { TCFHolder(it, false, secondLayerMapper.legitimateInterestEnabled) }
                        .map { holder ->
                            val content = PredefinedUIPurposeCardContent(
                                PredefinedUISimpleCardContent(examplesLabel, holder.description, holder.illustrations),
                                PredefinedUIPurposeVendorDetails(vendorsLabel, holder.vendorCount.toString())
                            )
                            PredefinedUICardUI(
                                holder,
                                content,
                                if (togglesEnabled) secondLayerMapper.toggles(holder) else null
                            )
                        }
                }
                // Special purposes get plain cards with no switch; the card ID comes from
                // ServicesIdStrategy.
                val specialPurposeCards: List<PredefinedUICardUI> = if (tcfData.specialPurposes.isEmpty()) {
                    emptyList()
                } else {
                    tcfData.specialPurposes.map { specialPurpose ->
                        PredefinedUICardUI(
                            ServicesIdStrategy.id(specialPurpose),
                            specialPurpose.name,
                            null,
                            null,
                            PredefinedUISimpleCardContent(
                                examplesLabel,
                                specialPurpose.purposeDescription,
                                specialPurpose.illustrations
                            )
                        )
                    }
                }
                // Purposes and special purposes share one section, purposes first. It is null only
                // when both lists are empty; for example, 3 purposes and 2 special purposes give
                // one section with 5 cards.
                val purposesSection = if (purposeCards.isEmpty() && specialPurposeCards.isEmpty())
                    null
                else
                    PredefinedUICardUISection(secondTcf2.labelsPurposes, purposeCards + specialPurposeCards, null)
                if (purposesSection != null) {
                    categorySections.add(purposesSection)
                }
                // Features get plain cards without switches, like special purposes.
                val featureCards: List<PredefinedUICardUI> = if (tcfData.features.isEmpty()) {
                    emptyList()
                } else {
                    tcfData.features.map { feature ->
                        PredefinedUICardUI(
                            ServicesIdStrategy.id(feature),
                            feature.name,
                            null,
                            null,
                            PredefinedUISimpleCardContent(examplesLabel, feature.purposeDescription, feature.illustrations)
                        )
                    }
                }
                // Special features go through mapSpecialFeatures and a TCFHolder that receives the
                // toggles flag; the card itself gets no extra content.
                val specialFeatureCards: List<PredefinedUICardUI> = if (tcfData.specialFeatures.isEmpty()) {
                    emptyList()
                } else {
                    UsercentricsMaps.mapSpecialFeatures(tcfData)
                        .map { TCFHolder(it, togglesEnabled) }
                        .map { holder ->
                            PredefinedUICardUI(
                                holder,
                                PredefinedUISimpleCardContent(examplesLabel, holder.description, holder.illustrations),
                                null
                            )
                        }
                }
                // Features and special features merge into one section the same way, features
                // first.
                val featuresSection = if (featureCards.isEmpty() && specialFeatureCards.isEmpty())
                    null
                else
                    PredefinedUICardUISection(secondTcf2.labelsFeatures, featureCards + specialFeatureCards, null)
                if (featuresSection != null) {
                    categorySections.add(featuresSection)
                }
                val categories = secondLayerMapper.categories
                val services = secondLayerMapper.services
                // The card form depends on toggles. Without toggles each service is marked
                // hideTogglesForServices and the card is built with a null switch, while with
                // toggles the shorter card constructor is used.
                val categoryCards: List<PredefinedUICardUI> = if (categories.isEmpty()) {
                    emptyList()
                } else {
                    UsercentricsMaps.mapCategories(categories, services).map { props ->
                        if (!togglesEnabled) {
                            val content = PredefinedUIServicesCardContent(
                                props.services.map { service ->
                                    PredefinedUIServiceDetails(
                                        service,
                                        hideTogglesForServices = true,
                                        dpsDisplayFormat = secondSettings.dpsDisplayFormat,
                                        consent = secondLayerMapper.serviceConsent(service.consent)
                                    )
                                }
                            )
                            PredefinedUICardUI(props, null, content, props.category.description, null)
                        } else {
                            val content = PredefinedUIServicesCardContent(
                                props.services.map { service ->
                                    PredefinedUIServiceDetails(
                                        service,
                                        dpsDisplayFormat = secondSettings.dpsDisplayFormat,
                                        consent = secondLayerMapper.serviceConsent(service.consent)
                                    )
                                }
                            )
                            PredefinedUICardUI(props, content, props.category.description)
                        }
                    }
                }
                // Non-IAB categories form the third purposes-tab section, labelled with
                // labelsNonIabPurposes.
                val categoriesSection = if (categoryCards.isEmpty())
                    null
                else
                    PredefinedUICardUISection(secondTcf2.labelsNonIabPurposes, categoryCards, null)
                if (categoriesSection != null) {
                    categorySections.add(categoriesSection)
                }

                // Holds the vendors tab sections in the order IAB vendors, non-IAB services,
                // ad-tech providers.
                val vendorSections = ArrayList<PredefinedUICardUISection>()
                val tcfLabels = secondLayerMapper.tcfLabels
                val vendorsSection = if (tcfData.vendors.isEmpty()) {
                    null
                } else {
                    // Each vendor is wrapped in a TCFVendorMapper, which supplies the holder, the
                    // settings, the labels and the most detail sections.
                    val vendorCards = UsercentricsMaps.mapVendors(tcfData)
                        .map { TCFVendorMapper(it, secondSettings, tcfLabels) }
                        .map { vendorMapper ->
                            val holder = vendorMapper.holder
                            val vendorSettings = vendorMapper.settings
                            val dataSharedTitle = vendorSettings.labels.dataSharedOutsideEUTitle
                            val vendorTcfLabels = vendorMapper.tcfLabels
                            val dataSharedText = vendorTcfLabels.dataSharedOutsideEUText
                            // Both label texts must be non-blank for the data-shared section.
                            val hasDataSharedLabels = !dataSharedTitle.isBlank() && !dataSharedText.isBlank()
                            val vendor = vendorMapper.vendor
                            // The data-shared section needs the vendor flag to be exactly true; a
                            // null flag omits it like false.
                            val dataSharedSection = if (vendor.dataSharedOutsideEU == true && hasDataSharedLabels)
                                PredefinedUIServiceContentSection(
                                    dataSharedTitle,
                                    PredefinedUISimpleServiceContent(dataSharedText)
                                )
                            else
                                null
                            // The privacy section is added only when the vendor's URL entry has a
                            // privacy URL.
                            val privacyUrl = vendorUrl(vendor, vendorSettings)?.privacy
                            val privacySection = if (privacyUrl != null)
                                PredefinedUIServiceContentSection(
                                    vendorSettings.labels.privacyPolicyLinkText,
                                    PredefinedUIHyperlinkServiceContent(privacyUrl)
                                )
                            else
                                null
                            val legIntClaimUrl = vendorUrl(vendor, vendorSettings)?.legIntClaim
                            // The legitimate-interest-claim section takes its label from the
                            // vendor mapper's TCF2 settings and appears only when a claim URL
                            // exists.
                            val legIntClaimSection = if (legIntClaimUrl != null) {
                                val vendorTcf2 = vendorMapper.tcf2Settings()
                                PredefinedUIServiceContentSection(
                                    vendorTcf2.legitimateInterestClaimLabel,
                                    PredefinedUIHyperlinkServiceContent(legIntClaimUrl)
                                )
                            } else {
                                null
                            }
                            // The cookie max age is converted to Long for the holder; the storage
                            // labels come from the vendor mapper's labels.
                            val storageHolder = TCFStorageInformationHolder(
                                vendor.cookieMaxAgeSeconds?.toLong(),
                                vendor.usesNonCookieAccess,
                                vendor.deviceStorageDisclosureUrl,
                                vendor.deviceStorage,
                                vendor.usesCookies,
                                vendor.cookieRefresh,
                                vendorTcfLabels.cookieInformation
                            )
                            // listOfNotNull drops every absent section while keeping this fixed
                            // display order; the storage section uses the mapper with its flag set
                            // to false.
                            val sections = listOfNotNull(
                                vendorMapper.descriptionSection,
                                vendorMapper.purposesSection,
                                vendorMapper.legitimateInterestSection,
                                vendorMapper.specialPurposesSection,
                                vendorMapper.featuresSection,
                                vendorMapper.specialFeaturesSection,
                                dataSharedSection,
                                privacySection,
                                legIntClaimSection,
                                TCFStorageInformationMapper(storageHolder, false).map(),
                                vendorMapper.dataCategoriesSection
                            )
                            // The details are keyed by the holder's ID and carry only the
                            // assembled sections.
                            val details = PredefinedUIServiceDetails(holder.id, serviceContentSection = sections)
                            PredefinedUICardUI(
                                holder,
                                PredefinedUISingleServiceCardContent(details),
                                if (togglesEnabled) secondLayerMapper.toggles(holder) else null
                            )
                        }
                    // The title shows the card count, for example label "Vendors" with 12 cards
                    // gives "Vendors (12)".
                    PredefinedUICardUISection(
                        "${secondTcf2.labelsIabVendors} (${vendorCards.size})",
                        vendorCards,
                        null
                    )
                }
                if (vendorsSection != null) {
                    vendorSections.add(vendorsSection)
                }
                // The section is null only when the service list is empty. If every service is
                // hidden, the section still exists with zero cards, titled with "(0)".
                val servicesSection = if (services.isEmpty()) {
                    null
                } else {
                    val serviceCards = services
                        .filter { !it.isHidden }
                        .map { service ->
                            val storageHolder = TCFStorageInformationHolder(
                                service.cookieMaxAgeSeconds,
                                service.usesNonCookieAccess,
                                service.deviceStorageDisclosureUrl,
                                service.deviceStorage,
                                true,
                                null,
                                tcfLabels.cookieInformation
                            )
                            // This storage mapper gets true as its flag, while the vendor cards
                            // pass false.
                            val storageSection = TCFStorageInformationMapper(storageHolder, true).map()
                            val consent = service.consent
                            val details = PredefinedUIServiceDetails(
                                service,
                                storageSection,
                                dpsDisplayFormat = secondSettings.dpsDisplayFormat,
                                consent = secondLayerMapper.serviceConsent(consent)
                            )
                            val content = PredefinedUISingleServiceCardContent(details)
                            // With toggles, the switch reflects whether the service is essential
                            // and its current consent status; without toggles the card has no
                            // switch.
                            val switchSettings = if (togglesEnabled)
                                PredefinedUISwitchSettingsUI(service.isEssential, consent.status)
                            else
                                null
                            PredefinedUICardUI(service, switchSettings, content)
                        }
                    PredefinedUICardUISection(
                        "${secondTcf2.labelsNonIabVendors} (${serviceCards.size})",
                        serviceCards,
                        null
                    )
                }
                if (servicesSection != null) {
                    vendorSections.add(servicesSection)
                }
                val adTechProviders = secondLayerMapper.adTechProviders
                // Ad-tech providers form the last vendors-tab section, omitted when the list is
                // empty.
                val adTechSection = if (adTechProviders.isEmpty()) {
                    null
                } else {
                    val adTechCards = adTechProviders.map { provider ->
                        val cardId = ServicesIdStrategy.id(provider)
                        val details = PredefinedUIServiceDetails(
                            ServicesIdStrategy.id(provider),
                            urls = PredefinedUIURLs("", "", "", provider.privacyPolicyUrl)
                        )
                        val content = PredefinedUISingleServiceCardContent(details)
                        // Each provider card has an empty description and a switch marked not
                        // essential that starts at the provider's consent.
                        PredefinedUICardUI(
                            cardId,
                            provider.name,
                            "",
                            PredefinedUISwitchSettingsUI(false, provider.consent),
                            content
                        )
                    }
                    // This section has a fixed English title with the card count and, unlike the
                    // other vendor sections, carries the controller ID block.
                    PredefinedUICardUISection(
                        "Google Ad Technology Providers (ATPs) (${adTechCards.size})",
                        adTechCards,
                        PredefinedUIControllerIDSettings(
                            secondLayerMapper.translations.labels.controllerIdTitle,
                            secondLayerMapper.controllerId
                        )
                    )
                }
                if (adTechSection != null) {
                    vendorSections.add(adTechSection)
                }

                // Two tabs in fixed order: purposes, then vendors. The vendors tab reuses
                // tabsVendorsLabel, the same label shown on each purpose card's vendor count.
                val secondLayerSettings = UCUISecondLayerSettings(
                    secondLayerHeader,
                    secondLayerFooter,
                    listOf(
                        PredefinedUITabSettings(
                            secondTcf2.tabsPurposeLabel,
                            PredefinedUICategoriesContent(categorySections)
                        ),
                        PredefinedUITabSettings(
                            vendorsLabel,
                            PredefinedUIServicesContent(vendorSections)
                        )
                    )
                )

                // Unlike the CCPA branch, the customization here comes from the TCF mapper.
                PredefinedUIViewSettings(mapper.customization, labels, firstLayerSettings, secondLayerSettings)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
