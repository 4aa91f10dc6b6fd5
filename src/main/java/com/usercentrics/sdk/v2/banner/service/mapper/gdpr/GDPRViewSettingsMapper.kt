/*
 * Builds the complete GDPR banner view model from the settings, the UI customization and the
 * default labels. The class makes two helper mappers up front, one for each banner layer.
 * buildViewSettings first assembles the shared labels. It then builds the first layer inside
 * firstLayerMapper.run and the second layer inside secondLayerMapper.run, so each block can use
 * that mapper's members without qualifying them. Finally it joins both layers with the
 * customization and labels into a single PredefinedUIViewSettings.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.gdpr

import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.extensions.emptyToNull
import com.usercentrics.sdk.models.gdpr.DefaultLabels
import com.usercentrics.sdk.models.settings.FirstLayerButtonLabels
import com.usercentrics.sdk.models.settings.LegacyPoweredBy
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUIButtonType
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUICategoriesContent
import com.usercentrics.sdk.models.settings.PredefinedUICategory
import com.usercentrics.sdk.models.settings.PredefinedUIControllerIDSettings
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.models.settings.PredefinedUIFirstLayerHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIFooterButton
import com.usercentrics.sdk.models.settings.PredefinedUIFooterSettings
import com.usercentrics.sdk.models.settings.PredefinedUILabels
import com.usercentrics.sdk.models.settings.PredefinedUILanguage
import com.usercentrics.sdk.models.settings.PredefinedUILanguageSettings
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.models.settings.PredefinedUISecondLayerHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIServiceDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServicesContent
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI
import com.usercentrics.sdk.models.settings.PredefinedUITabSettings
import com.usercentrics.sdk.models.settings.PredefinedUIViewSettings
import com.usercentrics.sdk.models.settings.UCUIFirstLayerSettings
import com.usercentrics.sdk.models.settings.UCUISecondLayerSettings
import com.usercentrics.sdk.v2.banner.service.mapper.FooterButtonLayoutMapper
import com.usercentrics.sdk.v2.banner.service.mapper.PoweredByMapper
import com.usercentrics.sdk.v2.settings.data.FirstLayerCloseOption
import com.usercentrics.sdk.v2.settings.data.SecondLayerTrigger
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

/**
 * localization, controllerId, categories and services are plain constructor parameters, not
 * properties, so only the mapper initializers can read them; the services and controllerId names
 * used inside buildViewSettings come through the second-layer mapper's scope instead.
 */
class GDPRViewSettingsMapper(
    val settings: UsercentricsSettings,
    val customization: PredefinedUICustomization,
    val labels: DefaultLabels,
    localization: LegalBasisLocalization?,
    controllerId: String,
    categories: List<PredefinedUICategory>,
    services: List<LegacyService>
) {
    /**
     * The first-layer mapper gets only the settings, customization and labels; every other input
     * goes to the second-layer mapper.
     */
    val firstLayerMapper = GDPRFirstLayerMapper(
        settings = settings,
        customization = customization,
        labels = labels
    )
    /**
     * serviceLabels is taken from the same labels object that the first layer and the shared view
     * labels use.
     */
    val secondLayerMapper = GDPRSecondLayerMapper(
        settings = settings,
        localization = localization,
        customization = customization,
        controllerId = controllerId,
        categories = categories,
        services = services,
        serviceLabels = labels.serviceLabels
    )

    /**
     * Builds the first and second layers independently of each other and returns them with the
     * shared customization and labels; nothing is cached, so each call builds fresh objects.
     */
    fun buildViewSettings(): PredefinedUIViewSettings {
        // Three button labels come from the default general labels, but the save label comes from
        // settings.labels, so the two label sources can disagree.
        val firstLayerButtons = FirstLayerButtonLabels(
            labels.generalLabels.acceptAll, labels.generalLabels.denyAll, labels.generalLabels.more, settings.labels.btnSave
        )
        val viewLabels = PredefinedUILabels(labels.generalLabels, labels.serviceLabels, firstLayerButtons, labels.ariaLabels)

        val firstLayerViewSettings = firstLayerMapper.run {
            // Falls back to the default mobile variant when either the firstLayer block or its
            // mobileVariant is null.
            val firstLayerGraphics = settings.firstLayer?.mobileVariant ?: UCUIFirstLayerSettings.defaultMobileVariant
            // This stays null unless showShortDescription is true, even when a shortDescription
            // exists.
            val firstLayerLogoUrl = settings.takeIf { it.showShortDescription }?.shortDescription
            // This is non-null only when closeOption is LINK; with ICON or no option it is null
            // and no close link is built.
            val closeIconImageUrl = settings.firstLayer?.closeOption?.takeIf { it == FirstLayerCloseOption.LINK }?.let { labels.generalLabels.close }
            // A missing banner message becomes an empty heading rather than null.
            val viewHeading = settings.bannerMessage.orEmpty()
            val headerPoweredByText = settings.labels.firstLayerTitle
            val headerPoweredByLogoPosition = settings.firstLayer?.logoPosition ?: GDPRFirstLayerMapper.defaultLogoPosition
            val headerPoweredByImageUrl = settings.customization?.logoUrl

            // The third entry is null unless the second-layer trigger is LINK, and listOfNotNull
            // drops it; filterNot then removes any link whose isEmpty() is true.
            val links = listOfNotNull(
                PredefinedUILink.legalLink(
                    type = UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                    title = settings.labels.privacyPolicyLinkText,
                    url = settings.privacyPolicyUrl
                ),
                PredefinedUILink.legalLink(
                    type = UsercentricsAnalyticsEventType.IMPRINT_LINK,
                    title = settings.labels.imprintLinkText,
                    url = settings.imprintUrl
                ),
                if (settings.firstLayer?.secondLayerTrigger == SecondLayerTrigger.LINK) PredefinedUILink(
                    settings.labels.btnMore,
                    null,
                    PredefinedUILinkType.MANAGE_SETTINGS,
                    UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK
                )
                else null
            ).filterNot { it.isEmpty() }

            val closeLink = closeIconImageUrl.emptyToNull()
            // This is true for ICON, false for any other close option, and null when firstLayer or
            // closeOption is missing, because ?.run short-circuits.
            val showCloseIconButton = settings.firstLayer?.closeOption?.run { this == FirstLayerCloseOption.ICON }
            val ccpaVisibleInFirstLayer = settings.labels.firstLayerSubtitle

            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            val headerSettings = PredefinedUIFirstLayerHeaderSettings(
                headerPoweredByText,
                firstLayerLogoUrl,
                viewHeading,
                links,
                headerPoweredByLogoPosition,
                headerPoweredByImageUrl,
                closeLink,
                showCloseIconButton,
                ccpaVisibleInFirstLayer
            )
            // buttonColors is just another name for customization; every button theme is read from
            // its color palette.
            val buttonColors = customization
            val buttonsLayoutMapper = FooterButtonLayoutMapper(
                acceptAllButton = PredefinedUIFooterButton(
                    label = settings.labels.btnAcceptAll,
                    type = PredefinedUIButtonType.ACCEPT_ALL,
                    theme = buttonColors.color.acceptAllButton
                ),
                denyAllButton = if (settings.firstLayer?.hideButtonDeny != true) PredefinedUIFooterButton(
                    label = settings.labels.btnDeny,
                    type = PredefinedUIButtonType.DENY_ALL,
                    theme = buttonColors.color.denyAllButton
                ) else null,
                moreInfoButton = if (settings.firstLayer?.secondLayerTrigger == SecondLayerTrigger.BUTTON) PredefinedUIFooterButton(
                    label = settings.labels.btnMore,
                    type = PredefinedUIButtonType.MANAGE_SETTINGS,
                    theme = buttonColors.color.manageButton
                ) else null
            )
            // Both layers build the powered-by footer the same way from enablePoweredBy, and they
            // take the accept-all buttons and the remaining button layout from one
            // FooterButtonLayoutMapper.
            val poweredByLabel = LegacyPoweredBy(settings.enablePoweredBy)
            val footerSettings = PredefinedUIFooterSettings(
                poweredBy = PoweredByMapper.map(poweredByLabel),
                acceptAllButtons = buttonsLayoutMapper.mapButtons(),
                otherButtons = buttonsLayoutMapper.mapLayout()
            )
            // The first layer is always given an empty list of translated labels here.
            UCUIFirstLayerSettings(
                layout = firstLayerGraphics,
                headerSettings = headerSettings,
                footerSettings = footerSettings,
                translatedLabelsFirstLayer = emptyList()
            )
        }
        val secondLayerViewSettings = secondLayerMapper.run {
            // A null or empty second-layer description falls back to the general banner
            // description.
            val viewHeading =
                settings.labels.secondLayerDescription.emptyToNull() ?: settings.labels.bannerDescription
            val viewHeadingText =
                settings.labels.secondLayerTitle.orEmpty()

            // Available languages are sorted by code, so ["fr", "de", "en"] becomes de, en, fr.
            val languages =
                settings.languagesAvailable
                    .map { PredefinedUILanguage(code = it) }
                    .sortedBy { it.code }
            // The language switch appears only when hideLanguageSwitch is not true and there are
            // at least two languages; with one language the value is null.
            val languageSettings =
                if (settings.secondLayer.hideLanguageSwitch != true && languages.size > 1) PredefinedUILanguageSettings(
                    list = languages,
                    selected = PredefinedUILanguage(code = settings.language)
                )
                else null

            // In compact layout the header has no legal links; otherwise any link with an empty
            // title is removed. This check differs from the isEmpty() filter used on the first
            // layer.
            val headerLinks = if (compactLayout) emptyList() else listOf(
                PredefinedUILink.legalLink(
                    type = UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                    title = settings.labels.privacyPolicyLinkText,
                    url = settings.privacyPolicyUrl
                ),
                PredefinedUILink.legalLink(
                    type = UsercentricsAnalyticsEventType.IMPRINT_LINK,
                    title = settings.labels.imprintLinkText,
                    url = settings.imprintUrl
                )
            ).filter { it.title.isNotEmpty() }

            // These arguments are positional; the second layer always uses the mapper's default
            // logo position, not the configured firstLayer logoPosition.
            val headerSettings = PredefinedUISecondLayerHeaderSettings(
                viewHeadingText,
                viewHeading,
                headerLinks,
                GDPRSecondLayerMapper.defaultLogoPosition,
                settings.customization?.logoUrl,
                languageSettings
            )

            // A null hideButtonDeny counts as visible, the same rule the first layer uses.
            val headerButtonRejectAllVisible =
                settings.secondLayer.hideButtonDeny != true

            // The deny label comes from the mapper's firstLayerLabel(), not from
            // settings.labels.btnDeny.
            val denyAllButton = if (headerButtonRejectAllVisible) PredefinedUIFooterButton(
                label = firstLayerLabel(),
                type = PredefinedUIButtonType.DENY_ALL,
                theme = customization.color.denyAllButton
            )
            else null

            // A null or blank custom accept text falls back to btnAcceptAll; for example, "  "
            // yields btnAcceptAll.
            val acceptAllButton = PredefinedUIFooterButton(
                label = settings.secondLayer.acceptButtonText?.takeIf { it.isNotBlank() } ?: settings.labels.btnAcceptAll,
                type = PredefinedUIButtonType.ACCEPT_ALL,
                theme = customization.color.acceptAllButton
            )

            // Unlike the first layer, the second layer always has a save button and never a
            // manage-settings button.
            val saveSettingsButton = PredefinedUIFooterButton(
                label = settings.labels.btnSave,
                type = PredefinedUIButtonType.SAVE_SETTINGS,
                theme = customization.color.saveButton
            )

            val buttonsLayoutMapper = FooterButtonLayoutMapper(
                denyAllButton = denyAllButton,
                acceptAllButton = acceptAllButton,
                saveSettingsButton = saveSettingsButton
            )

            val poweredByLabel = LegacyPoweredBy(settings.enablePoweredBy)
            val footerSettings = PredefinedUIFooterSettings(
                poweredBy = PoweredByMapper.map(poweredByLabel),
                acceptAllButtons = buttonsLayoutMapper.mapButtons(),
                otherButtons = buttonsLayoutMapper.mapLayout()
            )

            // Compact layout yields a single tab with an empty label that holds only the
            // categories, with no services tab.
            val tabs = if (compactLayout) {
                listOf(
                    PredefinedUITabSettings(
                        label = "",
                        content = PredefinedUICategoriesContent(
                            categories = listOf(createCategoriesUI())
                        )
                    )
                )
            } else {
                // createCategoriesUI() is called here for the full layout as well, so both
                // branches show the same categories content.
                val categoriesTab = PredefinedUITabSettings(
                    label = settings.secondLayer.tabsCategoriesLabel,
                    content = PredefinedUICategoriesContent(
                        categories = listOf(createCategoriesUI())
                    )
                )

                // Services flagged as hidden get no card, though they are still passed to the
                // mapper for other uses.
                val visibleLegacyServices = services
                    .filterNot(LegacyService::isHidden)

                val servicesCardUI = visibleLegacyServices.map { legacyService ->
                    val serviceControllerId = legacyService.controllerId
                    PredefinedUICardUI(
                        model = legacyService,
                        isOn = if (hideServiceSwitches) null else PredefinedUISwitchSettingsUI(legacyService),
                        content = PredefinedUISingleServiceCardContent(
                            details = PredefinedUIServiceDetails(
                                service = legacyService,
                                displayTCF = settings.dpsDisplayFormat,
                                consent = mapConsent(serviceControllerId)
                            )
                        )
                    )
                }
                // All visible services go into one section without a header; that section also
                // carries the banner controller ID and its translated title.
                val servicesContentSection = PredefinedUICardUISection(
                    sectionHeader = null,
                    items = servicesCardUI,
                    controllerID = PredefinedUIControllerIDSettings(
                        translations.labels.controllerIdTitle,
                        controllerId
                    )
                )
                val servicesContent = PredefinedUIServicesContent(
                    list = listOf(servicesContentSection)
                )
                // The order of the tabs is fixed: categories first, then services.
                listOf(
                    categoriesTab,
                    PredefinedUITabSettings(
                        label = settings.secondLayer.tabsServicesLabel,
                        content = servicesContent
                    )
                )
            }

            UCUISecondLayerSettings(
                headerSettings = headerSettings,
                footerSettings = footerSettings,
                tabSettings = tabs
            )
        }
        // viewLabels, built once at the start, is the only label set in the result; each layer's
        // own labels are baked into its header and footer settings.
        return PredefinedUIViewSettings(
            customization = customization,
            labels = viewLabels,
            ucuiFirstLayerSettings = firstLayerViewSettings,
            ucuiSecondLayerSettings = secondLayerViewSettings
        )
    }
}
