package com.pelsalor.cardkeeper.billing.localdb;

/**
 * Empty class with no members.
 */
public class AugmentedSkuDetailsMarker {
}
