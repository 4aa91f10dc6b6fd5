/*
 * Holds a target's type string plus an optional id and parameter string.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

data class TargetRemote(
    val targetType: String,
    val targetId: String?,
    val targetParams: String?
)
