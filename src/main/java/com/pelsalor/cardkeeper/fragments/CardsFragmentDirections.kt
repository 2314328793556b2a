/*
 * Builds the navigation actions that leave the cards screen, each as a NavDirections with an
 * action id. The info and details actions also carry an Int cardId that defaults to -1. The
 * private constructor leaves the companion factories as the only entry point, and they expose the
 * private implementations only as NavDirections.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R

class CardsFragmentDirections private constructor() {
  private data class ActionCardsFragmentToCardInfoFragment(
    val cardId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_cardsFragment_to_cardInfoFragment

    /**
     * Builds a new Bundle on every read, holding cardId under the key "cardId".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("cardId", this.cardId)
        return result
      }
  }

  private data class ActionCardsFragmentToCardDetailsFragment(
    val cardId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_cardsFragment_to_cardDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("cardId", this.cardId)
        return result
      }
  }

  companion object {
    public fun actionCardsFragmentToCardInfoFragment(cardId: Int = -1): NavDirections =
        ActionCardsFragmentToCardInfoFragment(cardId)

    public fun actionCardsFragmentToCardDetailsFragment(cardId: Int = -1): NavDirections =
        ActionCardsFragmentToCardDetailsFragment(cardId)

    /**
     * The add-first-card action carries no arguments.
     */
    public fun actionCardsFragmentToAddFirstCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cardsFragment_to_addFirstCardFragment)

    /**
     * Delegates to the graph-wide settings action, so the same action id is used here as elsewhere
     * in the graph.
     */
    public fun actionGlobalSettingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSettingsFragment()
  }
}
