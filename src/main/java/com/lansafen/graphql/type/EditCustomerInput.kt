/*
 * Holds the fields of an edit-customer input object, compared by value. Every field except
 * websiteId is an Apollo Optional, so an Absent field (left out) and a Present(null) field never
 * compare equal.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

class EditCustomerInput(
  public val websiteId: Int,
  public val firstname: Optional<String?>,
  public val lastname: Optional<String?>,
  public val email: Optional<String?>,
  public val defaultBilling: Optional<Int?> = Optional.Absent,
  public val defaultShipping: Optional<Int?> = Optional.Absent,
  public val dob: Optional<String?>,
  public val prefix: Optional<String?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditCustomerInput) return false

    if (websiteId != other.websiteId) return false
    if (firstname != other.firstname) return false
    if (lastname != other.lastname) return false
    if (email != other.email) return false
    if (defaultBilling != other.defaultBilling) return false
    if (defaultShipping != other.defaultShipping) return false
    if (dob != other.dob) return false
    if (prefix != other.prefix) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 31, the same fields equals checks, so
    // equal instances always hash alike.
    var result = websiteId.hashCode()
    result = 31 * result + firstname.hashCode()
    result = 31 * result + lastname.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + defaultBilling.hashCode()
    result = 31 * result + defaultShipping.hashCode()
    result = 31 * result + dob.hashCode()
    result = 31 * result + prefix.hashCode()
    return result
  }

  override fun toString(): String = "EditCustomerInput(websiteId=$websiteId, firstname=$firstname, lastname=$lastname, email=$email, defaultBilling=$defaultBilling, defaultShipping=$defaultShipping, dob=$dob, prefix=$prefix)"
}
