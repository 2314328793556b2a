/*
 * Carries the card side the picture screen receives and stores it in a Bundle under "cardSide".
 * When reading back, an absent key gives "front", while a key that is present but holds null
 * throws IllegalArgumentException.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class TakePictureFragmentArgs(
    val cardSide: String = "front"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardSide", this.cardSide)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakePictureFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = TakePictureFragmentArgs::class.java.classLoader
            val __cardSide : String?
            if (bundle.containsKey("cardSide")) {
                __cardSide = bundle.getString("cardSide")
                if (__cardSide == null) {
                    throw IllegalArgumentException("Argument \"cardSide\" is marked as non-null but was passed a null value.")
                }
            } else {
                __cardSide = "front"
            }
            return TakePictureFragmentArgs(__cardSide)
        }
    }
}
