/*
 * Carries an email, a template name and a website id for a password reset request, compared by all
 * three values.
 */
package com.lansafen.graphql.type

class RequestPasswordResetInput(
  public val email: String,
  public val template: String,
  public val websiteId: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestPasswordResetInput) return false

    if (email != other.email) return false
    if (template != other.template) return false
    if (websiteId != other.websiteId) return false

    return true
  }

  override fun hashCode(): Int {
    // All three fields are non-null, so no null checks are needed; fields combine in the order
    // equals checks them.
    var result = email.hashCode()
    result = 31 * result + template.hashCode()
    result = 31 * result + websiteId.hashCode()
    return result
  }

  override fun toString(): String = "RequestPasswordResetInput(email=$email, template=$template, websiteId=$websiteId)"
}
