/*
 * Carries a card id and a starting page index through a Bundle. Any key missing when reading back
 * gets the same default as the constructor.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewCardFragmentArgs(
  val cardId: Int = -1,
  val index: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cardId", this.cardId)
    result.putInt("index", this.index)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewCardFragmentArgs {
      // Sets the Bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = ViewCardFragmentArgs::class.java.classLoader
      val __cardId : Int
      if (bundle.containsKey("cardId")) {
        __cardId = bundle.getInt("cardId")
      } else {
        // With an empty Bundle this gives -1 and 0, so fromBundle(Bundle()) equals
        // ViewCardFragmentArgs().
        __cardId = -1
      }
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = 0
      }
      return ViewCardFragmentArgs(__cardId, __index)
    }
  }
}
