/*
 * Stand-in for the shop's GraphQL backend: catalog answers of the local shop server (category
 * tree, category and text search with filters, sorting and paging, suggestions, product details,
 * cards, recommendations and reviews), computed from the loaded catalog and the request variables.
 */
package com.lansafen.shopserver

import java.text.Normalizer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// ---- lookups -------------------------------------------------------------------------------

internal fun RequestContext.allProducts(): List<ProductData> = server.state.products

internal fun RequestContext.productById(id: String?): ProductData? =
    allProducts().find { it.id == id } ?: allProducts().flatMap { it.children }.find { it.id == id }

internal fun RequestContext.productBySku(sku: String?): ProductData? =
    allProducts().find { it.sku == sku } ?: allProducts().flatMap { it.children }.find { it.sku == sku }

internal fun slug(text: String): String =
    Normalizer.normalize(text.lowercase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss"), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "").replace(Regex("[^a-z0-9]+"), "-").trim('-')

internal fun productUrlPath(product: ProductData): String = slug((product.parent ?: product).name) + ".html"

private fun RequestContext.category(id: Int): CategoryData? = server.state.categories.find { it.id == id }

private fun RequestContext.subtreeIds(id: Int): Set<Int> {
    val ids = mutableSetOf(id)
    var grew = true
    while (grew) {
        grew = server.state.categories.filter { it.isActive && it.parentId in ids && it.id !in ids }.map { it.id }.let { ids.addAll(it) }
    }
    return ids
}

private fun RequestContext.productsOfCategory(id: Int): List<ProductData> {
    val ids = subtreeIds(id)
    return allProducts().filter { product -> product.categoryIds.any { it in ids } }
}

internal fun RequestContext.categoryPath(product: ProductData): String? {
    val main = (product.parent ?: product).categoryIds.firstOrNull()?.let { category(it) } ?: return null
    val names = mutableListOf<String>()
    var current: CategoryData? = main
    while (current != null && current.parentId > 1) {
        names.add(0, current.name)
        current = category(current.parentId)
    }
    return names.joinToString("/")
}

internal fun RequestContext.reviewsOf(productId: String): List<ReviewData> =
    server.state.reviews.filter { it.productId == productId }

internal fun RequestContext.averageRating(productId: String): Double? =
    reviewsOf(productId).takeIf { it.isNotEmpty() }?.map { it.rating }?.average()?.let { Math.round(it * 10) / 10.0 }

/** The price the customer pays (special price when there is one), in EUR. */
internal fun ProductData.finalPriceEur(): Double = specialPrice ?: price

// ---- product shapes ------------------------------------------------------------------------

private fun RequestContext.priceJson(product: ProductData, full: Boolean): Map<String, Any?> {
    val price = linkedMapOf<String, Any?>(
        "regular" to price(product.price),
        "special" to product.specialPrice?.let { price(it) },
        "minPrice" to product.children.takeIf { it.isNotEmpty() }?.minOf { it.finalPriceEur() }?.let { price(it) },
        "minTier" to null,
    )
    if (full) {
        price["specialPriceFrom"] = null
        price["specialPriceTo"] = null
    }
    return price
}

private fun RequestContext.galleryJson(product: ProductData): List<Any> =
    (product.images.ifEmpty { (product.parent?.images).orEmpty() }).map { name ->
        mapOf(
            "full" to server.mediaUrl(name), "thumbnail" to server.mediaUrl("$name-thumb"),
            "webpFull" to null, "webpThumbnail" to null, "type" to "image", "embedUrl" to null,
        )
    } + product.videos.mapIndexed { index, embedUrl ->
        mapOf(
            "full" to server.mediaUrl("${product.sku}-video-$index"), "thumbnail" to server.mediaUrl("${product.sku}-video-$index-thumb"),
            "webpFull" to null, "webpThumbnail" to null, "type" to "navconnect-video", "embedUrl" to embedUrl,
        )
    }

private fun labelJson(label: LabelData): Map<String, Any?> = mapOf(
    "entityId" to label.entityId, "text" to label.text, "type" to label.type, "percent" to label.percent,
    "isSale" to label.isSale, "size" to label.size, "rotated" to label.rotated, "transparent" to label.transparent,
    "priority" to label.priority, "badge" to label.badge, "images" to emptyList<Any>(),
)

private fun RequestContext.reviewsSummaryJson(productId: String): Map<String, Any?> =
    mapOf("totalCount" to reviewsOf(productId).size, "averageRating" to averageRating(productId))

private fun stockJson(product: ProductData): Map<String, Any?> = mapOf("isInStock" to product.isInStock, "qty" to product.totalQty)

private fun valueInStock(product: ProductData, option: OptionData, value: OptionValueData): Boolean =
    product.children.any { it.configurations[option.attributeCode] == value.valueIndex && it.qty > 0 }

private fun swatchJson(value: OptionValueData): Map<String, Any?> =
    mapOf("type" to (value.swatchType ?: "text"), "value" to (value.swatchValue ?: value.label))

/** The productCard fragment, with its __typename. */
internal fun RequestContext.productCard(product: ProductData): Map<String, Any?> {
    val average = averageRating(product.id)
    return linkedMapOf(
        "__typename" to "Product",
        "applicationType" to product.applicationType,
        "id" to product.id,
        "name" to product.name,
        "sku" to product.sku,
        "price" to priceJson(product, full = false),
        "productImage" to (product.images.firstOrNull() ?: product.parent?.images?.firstOrNull()).let { name ->
            mapOf(
                "default" to (server.mediaUrl(name) ?: server.mediaUrl("placeholder")),
                "retina" to server.mediaUrl(name), "defaultWebp" to null, "retinaWebp" to null,
            )
        },
        "gallery" to galleryJson(product),
        "urlPath" to productUrlPath(product),
        "volume" to product.volume,
        "popularity" to product.popularity,
        "rating" to average?.let { (it * 20).toInt() },
        "reviewsSummary" to reviewsSummaryJson(product.id),
        "baseprice" to product.normPrice,
        "stock" to stockJson(product),
        "shortDescription" to product.shortDescription,
        "brand" to product.brand,
        "type" to product.type,
        "hasCustomOptions" to false,
        "children" to product.children.map { mapOf("hasCustomOptions" to false) },
        "options" to product.options.map { option ->
            mapOf("id" to option.id, "values" to option.values.map { value ->
                mapOf(
                    "valueIndex" to value.valueIndex, "label" to value.label,
                    "isInStock" to valueInStock(product, option, value), "swatch" to swatchJson(value),
                )
            })
        },
        "labels" to product.labels.map { labelJson(it) },
    )
}

/** The productBase fragment (without children), with its __typename. */
private fun RequestContext.productBase(product: ProductData): LinkedHashMap<String, Any?> {
    val owner = product.parent ?: product
    return linkedMapOf(
        "__typename" to "Product",
        "id" to product.id,
        "sku" to product.sku,
        "name" to product.name,
        "brand" to owner.brand,
        "isInStock" to product.isInStock,
        "paybackEnabled" to (configValue("payback_enabled") == "1"),
        "paybackBasePoints" to if (configValue("payback_enabled") == "1") product.finalPriceEur().toInt() else null,
        "type" to product.type,
        "price" to priceJson(product, full = true),
        "gallery" to galleryJson(product),
        "storeUrls" to server.state.stores.map { mapOf("storeCode" to it.code, "url" to "${server.url}${it.website}/${productUrlPath(product)}") },
        "stock" to stockJson(product),
        "reviewsSummary" to reviewsSummaryJson(owner.id),
        "labels" to owner.labels.map { labelJson(it) },
        "categoryIds" to owner.categoryIds,
        "volume" to product.volume,
        "categoryPath" to categoryPath(product),
        "baseprice" to (product.normPrice ?: owner.normPrice),
        "contentData" to mapOf(
            "id" to owner.id, "sku" to owner.sku,
            "short_description" to owner.shortDescription,
            "long_description" to owner.description,
            "tag_navigation" to null,
            "description" to owner.description,
            "directions" to owner.directions,
            "testresults" to null,
            "ingredients" to owner.ingredients,
            "canonicalLink" to "${server.url}${productUrlPath(owner)}",
            "product_quotes" to null,
            "upsale_container" to null,
            "meta_title" to owner.name,
            "meta_description" to owner.shortDescription,
            "index" to "index,follow",
            "press_area" to null,
            "storeUrls" to server.state.stores.map { mapOf("storeCode" to it.code, "url" to "${server.url}${it.website}/${productUrlPath(owner)}") },
        ),
        "customOptions" to emptyList<Any>(),
        "hasCustomOptions" to false,
    )
}

internal fun RequestContext.productDetails(): Any {
    val product = requireStr("id").let { productById(it) ?: productBySku(it) } ?: return mapOf("product" to null)
    val details = productBase(product)
    details["options"] = product.options.map { option ->
        mapOf(
            "id" to option.id, "attributeId" to option.attributeId, "attributeCode" to option.attributeCode,
            "label" to option.label, "productId" to product.id,
            "values" to option.values.map { value ->
                mapOf(
                    "label" to value.label, "valueIndex" to value.valueIndex,
                    "isInStock" to valueInStock(product, option, value), "swatch" to swatchJson(value),
                )
            },
        )
    }
    details["children"] = product.children.map { child ->
        productBase(child).apply {
            this["children"] = emptyList<Any>()
            this["configurations"] = child.configurations.map { (code, value) -> mapOf("value" to value, "attributeCode" to code) }
        }
    }
    return mapOf("product" to details)
}

internal fun RequestContext.productCards(): Any {
    val skus = variables.strings("skus")
    return mapOf("productListBySkus" to mapOf("items" to skus.mapNotNull { productBySku(it) ?: productById(it) }.map { productCard(it) }))
}

internal fun RequestContext.productRecommendations(): Any {
    val product = requireStr("id").let { productById(it) ?: productBySku(it) } ?: return mapOf("product" to null)
    val owner = product.parent ?: product
    val items = owner.recommendations.mapNotNull { productById(it) }
    return mapOf("product" to mapOf("recommendations" to mapOf("items" to items.map { productCard(it) })))
}

// ---- category tree -------------------------------------------------------------------------

internal fun RequestContext.categoryTree(): Any {
    val root = server.state.categories.first { it.parentId <= 1 }
    fun node(category: CategoryData, level: Int, depth: Int): Map<String, Any?> {
        val json = linkedMapOf<String, Any?>(
            "__typename" to "MobileCategoryTree",
            "id" to category.id, "parentId" to category.parentId, "name" to category.name,
            "isActive" to category.isActive, "position" to category.position, "level" to level,
            "image" to server.mediaUrl(category.image), "productCount" to productsOfCategory(category.id).size,
        )
        if (depth < 4) {
            json["children"] = server.state.categories.filter { it.parentId == category.id }
                .sortedBy { it.position }.map { node(it, level + 1, depth + 1) }
        }
        return json
    }
    return mapOf("mobileCategoryTree" to node(root, 1, 0))
}

// ---- search: filters, aggregations, sorting, paging -----------------------------------------

private class Filter(val field: String, val values: List<String>, val operator: String)

private fun RequestContext.filters(): List<Filter> = variables.objects("filters").map {
    Filter(it.str("field").orEmpty(), it.strings("value"), it.str("operator") ?: "eq")
}

private fun RequestContext.matches(product: ProductData, filter: Filter): Boolean = when (filter.field) {
    "price" -> {
        val value = price(product.finalPriceEur())
        val bounds = filter.values.mapNotNull { it.toDoubleOrNull() }
        if (filter.operator == "range" || bounds.size >= 2) {
            bounds.chunked(2).any { it.size == 2 && value >= it[0] && value <= it[1] }
        } else {
            true
        }
    }
    "brand" -> product.brand in filter.values
    "category_ids", "category" -> {
        val wanted = filter.values.mapNotNull { it.toIntOrNull() }.flatMap { subtreeIds(it) }.toSet()
        product.categoryIds.any { it in wanted }
    }
    "application_type" -> product.applicationType.any { it in filter.values }
    "in_stock" -> (if (product.isInStock) "1" else "0") in filter.values
    else -> throw GraphQLError("Field \"${filter.field}\" can't be used to filter the product list.")
}

private fun RequestContext.applyFilters(products: List<ProductData>): List<ProductData> {
    val filters = filters()
    return products.filter { product -> filters.all { matches(product, it) } }
}

private val PRICE_STEPS = listOf(0.0, 10.0, 20.0, 50.0, 100.0, 1000.0)

private fun RequestContext.aggregations(products: List<ProductData>): List<Any> {
    val brands = products.mapNotNull { it.brand }.groupingBy { it }.eachCount().toSortedMap()
    val prices = products.map { price(it.finalPriceEur()) }
    val priceBuckets = PRICE_STEPS.zipWithNext().filter { (lo, hi) -> prices.any { it >= lo && it <= hi } }.map { (lo, hi) ->
        mapOf("value" to "${lo.toInt()}_${hi.toInt()}", "range" to listOf(lo, hi), "title" to "${lo.toInt()} - ${hi.toInt()} ${store.currency}")
    }
    val categories = products.flatMap { it.categoryIds }.distinct().mapNotNull { category(it) }.sortedBy { it.name }
    val applicationTypes = products.flatMap { it.applicationType }.distinct().sorted()
    return listOf(
        mapOf("field" to "brand", "type" to "term", "title" to "Marke",
            "buckets" to brands.map { (brand, count) -> mapOf("value" to brand, "range" to null, "title" to "$brand ($count)") }),
        mapOf("field" to "price", "type" to "range", "title" to "Preis", "buckets" to priceBuckets),
        mapOf("field" to "category_ids", "type" to "term", "title" to "Kategorie",
            "buckets" to categories.map { mapOf("value" to it.id.toString(), "range" to null, "title" to it.name) }),
        mapOf("field" to "application_type", "type" to "term", "title" to "Anwendung",
            "buckets" to applicationTypes.map { mapOf("value" to it, "range" to null, "title" to it) }),
    ).filter { (it["buckets"] as List<*>).isNotEmpty() }
}

private fun RequestContext.sorted(products: List<ProductData>): List<ProductData> {
    val sort = variables.obj("sort")
    val field = sort?.str("field") ?: "popularity"
    val descending = (sort?.str("direction") ?: if (field == "popularity" || field == "rating") "desc" else "asc") == "desc"
    val comparator: Comparator<ProductData> = when (field) {
        "price" -> compareBy { it.finalPriceEur() }
        "name" -> compareBy { it.name.lowercase() }
        "rating" -> compareBy { averageRating(it.id) ?: 0.0 }
        "created_at", "news_from_date", "new" -> compareBy { it.createdAt }
        "popularity", "relevance", "position" -> compareBy { it.popularity }
        else -> throw GraphQLError("Sorting by \"$field\" is not supported.")
    }
    return products.sortedWith((if (descending) comparator.reversed() else comparator).thenBy { it.id })
}

private fun RequestContext.page(products: List<ProductData>): Map<String, Any?> {
    val pagination = variables.obj("pagination")
    val perPage = (pagination?.int("perPage") ?: 20).coerceAtLeast(1)
    val page = (pagination?.int("page") ?: 1).coerceAtLeast(1)
    val items = products.drop((page - 1) * perPage).take(perPage)
    return mapOf(
        "items" to items.map { productCard(it) },
        "pagination" to mapOf(
            "currentPage" to page, "totalItems" to products.size,
            "nextPage" to if (page * perPage < products.size) page + 1 else null,
        ),
    )
}

private fun RequestContext.requireCategory(): CategoryData {
    val id = requireStr("categoryId")
    return id.toIntOrNull()?.let { category(it) }?.takeIf { it.isActive }
        ?: throw GraphQLError("Category with id \"$id\" does not exist.")
}

internal fun RequestContext.categoryProductsCount(): Any =
    mapOf("category" to mapOf("productList" to mapOf("pagination" to mapOf("totalItems" to productsOfCategory(requireCategory().id).size))))

internal fun RequestContext.categorySearchItemCount(): Any {
    val products = applyFilters(productsOfCategory(requireCategory().id))
    return mapOf("category" to mapOf("productList" to mapOf("pagination" to mapOf("totalItems" to products.size))))
}

internal fun RequestContext.categoryProductSearch(): Any {
    val category = requireCategory()
    val products = sorted(applyFilters(productsOfCategory(category.id)))
    return mapOf(
        "category" to mapOf(
            "id" to category.id.toString(),
            "name" to category.name,
            "altName" to category.altName,
            "productList" to page(products),
            "contentData" to mapOf("header_container_app" to listOfNotNull(category.header).map { header ->
                mapOf(
                    "id" to header.id,
                    "image" to header.image?.let { mapOf("url" to server.mediaUrl(it), "width" to 1200, "height" to 400) },
                    "targetId" to header.targetId, "targetType" to header.targetType, "targetParams" to header.targetParams,
                )
            }),
        ),
    )
}

internal fun RequestContext.categorySearchFilters(): Any =
    mapOf("category" to mapOf("productList" to mapOf("aggregations" to aggregations(productsOfCategory(requireCategory().id)))))

internal fun RequestContext.categorySearchSorting(): Any {
    requireCategory()
    val available = configValue("sortby_available").orEmpty().split(',').filter { it.isNotEmpty() }.distinct()
    return mapOf("category" to mapOf("availableSortBy" to available, "defaultSortBy" to configValue("sortby_default")?.substringBefore(':')))
}

private fun RequestContext.searchText(product: ProductData): String = listOfNotNull(
    product.name, product.brand, product.sku, product.shortDescription, product.volume,
    product.applicationType.joinToString(" "),
    product.categoryIds.mapNotNull { category(it)?.name }.joinToString(" "),
    product.children.joinToString(" ") { it.name + " " + it.sku },
).joinToString(" ").lowercase()

/** Products whose text holds every word of the term (a blank term finds nothing). */
internal fun RequestContext.search(term: String): List<ProductData> {
    val words = term.lowercase().split(Regex("\\s+")).filter { it.isNotBlank() }
    if (words.isEmpty()) return emptyList()
    return allProducts().filter { product -> searchText(product).let { text -> words.all { it in text } } }
}

internal fun RequestContext.queryProductSearch(): Any {
    val term = requireStr("term")
    val products = sorted(applyFilters(search(term)))
    return mapOf("search" to mapOf("query" to term, "productList" to page(products)))
}

internal fun RequestContext.queryProductSearchItemCount(): Any =
    mapOf("search" to mapOf("productList" to mapOf("pagination" to mapOf("totalItems" to applyFilters(search(requireStr("term"))).size))))

internal fun RequestContext.querySearchFilters(): Any =
    mapOf("customerSearch" to mapOf("productList" to mapOf("aggregations" to aggregations(search(requireStr("term"))))))

internal fun RequestContext.searchSuggestions(): Any {
    val term = requireStr("term").trim()
    val size = variables.int("maxCompletions") ?: 5
    val maxProducts = variables.int("maxProducts") ?: 4
    val needle = term.lowercase()
    val candidates = allProducts().flatMap { listOfNotNull(it.name, it.brand) } +
        server.state.categories.filter { it.isActive && it.parentId > 1 }.map { it.name }
    val completions = if (needle.isEmpty()) emptyList() else candidates.distinct()
        .filter { candidate -> candidate.lowercase().split(Regex("\\s+")).any { it.startsWith(needle) } || candidate.lowercase().startsWith(needle) }
        .sortedBy { it.length }.take(size)
    val products = sorted(search(term))
    return mapOf(
        "suggest" to mapOf(
            "suggestList" to completions.map { mapOf("value" to it) },
            "productList" to mapOf(
                "items" to products.take(maxProducts).map { product ->
                    val image = product.images.firstOrNull()
                    mapOf(
                        "id" to product.id, "sku" to product.sku, "name" to product.name,
                        "shortDescription" to product.shortDescription,
                        "productImage" to mapOf("defaultWebp" to null, "default" to (server.mediaUrl(image) ?: server.mediaUrl("placeholder"))),
                    )
                },
                "pagination" to mapOf("totalItems" to products.size),
            ),
        ),
    )
}

// ---- reviews -------------------------------------------------------------------------------

private fun RequestContext.reviewProductId(): String {
    val id = requireStr("id")
    val product = productById(id) ?: productBySku(id) ?: throw GraphQLError("The product that was requested doesn't exist.")
    return (product.parent ?: product).id
}

internal fun RequestContext.productReviewsSummary(): Any {
    val reviews = reviewsOf(reviewProductId())
    val count = { stars: Int -> reviews.count { it.rating == stars } }
    return mapOf(
        "productReviews" to mapOf(
            "reviewsSummary" to mapOf(
                "totalCount" to reviews.size,
                "averageRating" to reviews.takeIf { it.isNotEmpty() }?.map { it.rating }?.average(),
                "averagePerStar" to mapOf("one" to count(1), "two" to count(2), "three" to count(3), "four" to count(4), "five" to count(5)),
            ),
        ),
    )
}

internal fun RequestContext.productReviews(): Any {
    val pageSize = (variables.int("pageSize") ?: 10).coerceAtLeast(1)
    val currentPage = (variables.int("curPage") ?: 1).coerceAtLeast(1)
    val stars = variables.int("stars")?.takeIf { it in 1..5 }
    var reviews = reviewsOf(reviewProductId()).filter { stars == null || it.rating == stars }.sortedByDescending { it.createdAt }
    if (variables.bool("rateOrder") == true) reviews = reviews.sortedByDescending { it.rating }
    return mapOf(
        "productReviews" to mapOf(
            "reviews" to reviews.drop((currentPage - 1) * pageSize).take(pageSize).map { review ->
                mapOf(
                    "entityId" to review.id, "title" to review.title, "detail" to review.detail, "nickname" to review.nickname,
                    "ratingVotes" to listOf(mapOf("ratingCode" to "Bewertung", "value" to review.rating, "percent" to review.rating * 20.0)),
                    "reviewId" to review.id, "reviewCreatedAt" to review.createdAt,
                )
            },
            "pageSize" to pageSize,
            "currentPage" to currentPage,
            "filteredCount" to reviews.size,
        ),
    )
}

internal fun RequestContext.addReview(): Any {
    val productId = variables.str("productId")
    val product = productById(productId) ?: throw GraphQLError("The product that was requested doesn't exist.")
    val rating = variables.int("rating") ?: 0
    if (rating !in 1..5) throw GraphQLError("The rating must be between 1 and 5.")
    val title = requireStr("title").trim()
    val detail = requireStr("review").trim()
    val nickname = requireStr("username").trim()
    if (title.isEmpty() || detail.isEmpty() || nickname.isEmpty()) throw GraphQLError("Please enter a nickname, a title and a review.")
    server.state.reviews += ReviewData(
        id = (server.state.reviews.maxOfOrNull { it.id } ?: 0) + 1,
        productId = (product.parent ?: product).id,
        nickname = nickname, title = title, detail = detail, rating = rating,
        createdAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
        customerId = customer?.id,
    )
    return mapOf("setProductReview" to mapOf("success" to true))
}

/**
 * The signed-in customer's bought products (a variant counts as its parent) that have no review
 * of theirs yet, newest order first.
 */
internal fun RequestContext.unreviewedProducts(): Any {
    val customer = requireCustomer()
    val reviewed = server.state.reviews.filter { it.customerId == customer.id }.map { it.productId }.toSet()
    val bought = customer.orders.sortedByDescending { it.createdAt }
        .flatMap { order -> order.items.mapNotNull { productById(it.productId) } }
        .map { it.parent ?: it }.distinctBy { it.id }
    return mapOf(
        "unreviewedProducts" to bought.filter { it.id !in reviewed }.map { product ->
            mapOf(
                "entityId" to product.id, "name" to product.name, "sku" to product.sku,
                "productImage" to mapOf("retina" to server.mediaUrl(product.images.firstOrNull())),
                "cosBrand" to product.brand,
            )
        },
    )
}
