package com.lansafen.mobile.app_config.impl.model

/**
 * The domain in use and the domains the debug menu offers.
 */
class DomainSelector(selected: Domain, domains: List<Domain>) {
    val selectedDomain: Domain = selected
    val options: List<Domain> = domains
}
