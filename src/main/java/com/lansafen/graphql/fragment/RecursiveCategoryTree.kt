/*
 * Holds a category tree read through a GraphQL fragment as immutable values with fixed nesting:
 * the root's children are Child, theirs are Child1, then Child2, then Child3, which has no
 * children field, so the tree is at most four levels below the root. Every level carries the same
 * three kinds of data: a __typename, an optional list of optional children, and a CategoryTreeData
 * value. Equality, hashing and toString are written by hand over all fields, so two trees are
 * equal only when every level below them is equal too.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public class RecursiveCategoryTree(
  public val __typename: String,
  public val children: List<Child?>?,
  public val categoryTreeData: CategoryTreeData,
) : Fragment.Data {
  /**
   * A null children list and an empty list are different values here, both for equals and for
   * hashCode.
   */
  public class Child(
    public val __typename: String,
    public val children: List<Child1?>?,
    public val categoryTreeData: CategoryTreeData,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Child) return false
      return __typename == other.__typename &&
        children == other.children &&
        categoryTreeData == other.categoryTreeData
    }

    /**
     * Uses the usual 31-multiplier scheme with 0 standing in for a null children list, so equal
     * objects hash equally; for example, with null children the result is 31 * (31 * h(__typename)
     * + 0) + h(categoryTreeData).
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (children?.hashCode() ?: 0)
      result = 31 * result + categoryTreeData.hashCode()
      return result
    }

    public override fun toString(): String =
      "Child(__typename=$__typename, children=$children, categoryTreeData=$categoryTreeData)"
  }

  public class Child1(
    public val __typename: String,
    public val children: List<Child2?>?,
    public val categoryTreeData: CategoryTreeData,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Child1) return false
      return __typename == other.__typename &&
        children == other.children &&
        categoryTreeData == other.categoryTreeData
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (children?.hashCode() ?: 0)
      result = 31 * result + categoryTreeData.hashCode()
      return result
    }

    public override fun toString(): String =
      "Child1(__typename=$__typename, children=$children, categoryTreeData=$categoryTreeData)"
  }

  public class Child2(
    public val __typename: String,
    public val children: List<Child3?>?,
    public val categoryTreeData: CategoryTreeData,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Child2) return false
      return __typename == other.__typename &&
        children == other.children &&
        categoryTreeData == other.categoryTreeData
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (children?.hashCode() ?: 0)
      result = 31 * result + categoryTreeData.hashCode()
      return result
    }

    public override fun toString(): String =
      "Child2(__typename=$__typename, children=$children, categoryTreeData=$categoryTreeData)"
  }

  /**
   * This is the deepest level: it has no children property, so anything nested further in a
   * response cannot be held by this model.
   */
  public class Child3(
    public val __typename: String,
    public val categoryTreeData: CategoryTreeData,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Child3) return false
      return __typename == other.__typename &&
        categoryTreeData == other.categoryTreeData
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + categoryTreeData.hashCode()
      return result
    }

    public override fun toString(): String =
      "Child3(__typename=$__typename, categoryTreeData=$categoryTreeData)"
  }

  /**
   * Comparing children uses list equality, which recurses through Child.equals and on down to
   * Child3.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecursiveCategoryTree) return false
    return __typename == other.__typename &&
      children == other.children &&
      categoryTreeData == other.categoryTreeData
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (children?.hashCode() ?: 0)
    result = 31 * result + categoryTreeData.hashCode()
    return result
  }

  public override fun toString(): String =
    "RecursiveCategoryTree(__typename=$__typename, children=$children, categoryTreeData=$categoryTreeData)"
}
