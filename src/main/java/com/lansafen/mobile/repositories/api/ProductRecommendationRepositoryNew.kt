package com.lansafen.mobile.repositories.api

/**
 * Repository interface for product recommendations
 */
interface ProductRecommendationRepositoryNew {
    /**
     * Codes arrive as one String. The result has no Result wrapper, so the signature gives callers
     * no failure value.
     */
    suspend fun getRecommendations(codes: String): List<Product>
}
