package com.lansafen.mobile.common.utils.collections

/**
 * Null items are skipped, so the list never gets a null added.
 */
fun <T> ArrayList<T>.addIfNotNull(item: T?) {
    item?.let { add(it) }
}

// Return a new list without the first item that matches the predicate
fun <T> List<T>.removeFirstMatch(predicate: (T) -> Boolean): List<T> {
    val index = indexOfFirst(predicate)
    // When nothing matches, the receiver itself is returned and not a copy.
    return if (index >= 0) this.toMutableList().apply { removeAt(index) } else this
}

// Return a new list with the first occurrence of oldValue replaced with newValue, or with newValue appended if there is none
fun <T> List<T>.findAndReplace(oldValue: T, newValue: T): List<T> {
    // Items are compared with ==, which means equals.
    return findAndReplace(predicate = { it == oldValue }, newValue = newValue)
}

// Returns a new list with the first item that matches the predicate replaced with newValue, or with newValue appended if none matches
fun <T> List<T>.findAndReplace(predicate: (T) -> Boolean, newValue: T): List<T> {
    val index = indexOfFirst(predicate)
    return if (index < 0) {
        this + newValue
    } else {
        this.toMutableList().apply { set(index, newValue) }
    }
}

fun <T> List<T>.takeFirst(count: Int): List<T> {
    // For example, size 5 and count 3 gives the first 3 items as a subList view backed by this
    // list. A count of at least the size returns the receiver itself.
    return if (this.size > count) subList(0, count) else this
}

// Return a new list with every item equal to oldValue replaced with newValue
fun <T> List<T>.replaceEqual(oldValue: T, newValue: T): List<T> {
    return map { if (it == oldValue) newValue else it }
}

// Return a new list of the non-null results of transform
fun <T, R : Any> List<T>.mapIfNotNull(transform: (T) -> R?): List<R> {
    return mapNotNull(transform)
}
