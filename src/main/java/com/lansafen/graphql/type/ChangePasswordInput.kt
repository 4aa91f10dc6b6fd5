/*
 * Pairs the current password with the new one; both strings are required.
 */
package com.lansafen.graphql.type

data class ChangePasswordInput(
  val currentPassword: String,
  val password: String
)
