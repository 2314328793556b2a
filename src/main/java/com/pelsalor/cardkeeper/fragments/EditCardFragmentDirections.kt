/*
 * Builds the NavDirections for the three ways out of the edit screen. One goes to the permissions
 * screen with a cardSide string, one goes to the cards list, and one delegates to the graph-wide
 * settings action.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R

class EditCardFragmentDirections private constructor() {

    /**
     * Private, so callers can obtain it only through the factory in the companion object.
     */
    private data class ActionEditCardFragmentToPermissionsFragment(val cardSide: String = "front") :
            NavDirections {
        override val actionId: Int = R.id.action_editCardFragment_to_permissions_fragment

        /**
         * Builds a fresh Bundle on each read, putting the side under "cardSide".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cardSide", this.cardSide)
            return result
        }
    }

    companion object {
        fun actionEditCardFragmentToPermissionsFragment(cardSide: String = "front"): NavDirections =
                ActionEditCardFragmentToPermissionsFragment(cardSide)

        /**
         * Carries only the action id, with no arguments.
         */
        fun actionEditCardFragmentToCardsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_editCardFragment_to_cardsFragment)

        /**
         * Reuses the global action from NavGraphDirections so it is reachable from this screen's
         * directions.
         */
        fun actionGlobalSettingsFragment(): NavDirections =
                NavGraphDirections.actionGlobalSettingsFragment()
    }
}
