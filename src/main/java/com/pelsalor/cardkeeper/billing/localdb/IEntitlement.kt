package com.pelsalor.cardkeeper.billing.localdb

/**
 * Entitlement allows a purchase only while it is not entitled.
 */
interface IEntitlement {

    /**
     * Rule whether purchase is ok (if not yet been purchased)
     */
    fun mayPurchase(): Boolean
}
