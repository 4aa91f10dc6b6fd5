// Stand-in for the Bloomreach (Exponea) SDK (not served by the registry): event properties.
package com.exponea.sdk.models

class PropertiesList(val properties: Map<String, Any>)
