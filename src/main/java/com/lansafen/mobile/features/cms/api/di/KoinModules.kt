/*
 * Joins the CMS implementation modules with the search and product-details modules into
 * cmsModules, so one list loads all three.
 */
package com.lansafen.mobile.features.cms.api.di

import com.lansafen.mobile.features.cms.impl.di.implModules
import com.lansafen.mobile.features.product_details.api.di.modules as productDetailsModules
import com.lansafen.mobile.features.search.api.di.searchModule

val cmsModules = implModules + (searchModule + productDetailsModules)
