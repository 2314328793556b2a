/*
 * Holds the cardId argument for the card info screen and converts it to and from a Bundle under
 * the key "cardId". A missing key reads back as -1, the same value as the constructor default.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardInfoFragmentArgs(
  val cardId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cardId", this.cardId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardInfoFragmentArgs {
      bundle.classLoader = CardInfoFragmentArgs::class.java.classLoader
      val __cardId : Int
      // An absent key gives -1 rather than the 0 that getInt would return.
      if (bundle.containsKey("cardId")) {
        __cardId = bundle.getInt("cardId")
      } else {
        __cardId = -1
      }
      return CardInfoFragmentArgs(__cardId)
    }
  }
}
