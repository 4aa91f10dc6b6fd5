/*
 * Requests a page of results by page number and page size, both Optional, compared by value.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

class PaginationInput(
  public val page: Optional<Int?>,
  public val perPage: Optional<Int?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaginationInput) return false

    if (page != other.page) return false
    if (perPage != other.perPage) return false

    return true
  }

  override fun hashCode(): Int {
    // With field hashes h1 and h2 the result is 31*h1+h2, so swapping page and perPage changes it.
    var result = page.hashCode()
    result = 31 * result + perPage.hashCode()
    return result
  }

  override fun toString(): String = "PaginationInput(page=$page, perPage=$perPage)"
}
