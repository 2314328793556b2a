/*
 * Builds the navigation actions that leave the permissions screen. The picture-screen action packs
 * the card side into a Bundle under "cardSide", defaulting to "front". The global settings action
 * is forwarded to NavGraphDirections.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R

class PermissionsFragmentDirections private constructor() {
    private data class ActionPermissionsFragmentToTakePictureFragment(
        val cardSide: String = "front"
    ) : NavDirections {
        override val actionId: Int = R.id.action_permissions_fragment_to_takePictureFragment

        /**
         * As a getter, it builds a fresh Bundle on every read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cardSide", this.cardSide)
            return result
        }
    }

    companion object {
        fun actionPermissionsFragmentToTakePictureFragment(cardSide: String = "front"):
                NavDirections = ActionPermissionsFragmentToTakePictureFragment(cardSide)

        fun actionGlobalSettingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSettingsFragment()
    }
}
