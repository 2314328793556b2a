package com.pelsalor.cardkeeper.billing.localdb

/**
 * A product as the store describes it; originalJson is the store's own details, from which the
 * purchase is launched.
 */
data class AugmentedSkuDetails(val sku: String, val price: String, val originalJson: String)
