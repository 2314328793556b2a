/*
 * Carries the cardId navigation argument in a Bundle under the key "cardId". It defaults to -1
 * when the argument is absent.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditCardFragmentArgs(val cardId: Int = -1) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cardId", this.cardId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCardFragmentArgs {
            bundle.classLoader = EditCardFragmentArgs::class.java.classLoader
            val __cardId : Int
            // A missing key falls back to -1, the same as the constructor default, so an empty
            // bundle gives default args.
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getInt("cardId")
            } else {
                __cardId = -1
            }
            return EditCardFragmentArgs(__cardId)
        }

    }

}
