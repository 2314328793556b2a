/*
 * Builds the NavDirections for the three navigation actions that start from the card info screen.
 * Each one pairs an action id with a Bundle of its arguments. The data classes are private, so
 * callers get them only as NavDirections through the companion factories. The global settings
 * action is passed on to NavGraphDirections.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R

class CardInfoFragmentDirections private constructor() {
  private data class ActionCardInfoFragmentToCardDetailsFragment(
    val cardId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_cardInfoFragment_to_cardDetailsFragment

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("cardId", this.cardId)
      return result
    }
  }

  private data class ActionCardInfoFragmentToViewCardFragment(
    val cardId: Int = -1,
    val index: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_cardInfoFragment_to_viewCardFragment

    /**
     * CardInfoFragment passes 0 as the index for the front image and 1 for the back.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("cardId", this.cardId)
      result.putInt("index", this.index)
      return result
    }
  }

  companion object {
    public fun actionCardInfoFragmentToCardDetailsFragment(cardId: Int = -1): NavDirections =
        ActionCardInfoFragmentToCardDetailsFragment(cardId)

    public fun actionCardInfoFragmentToViewCardFragment(cardId: Int = -1, index: Int = 0):
        NavDirections = ActionCardInfoFragmentToViewCardFragment(cardId, index)

    /**
     * Exposes the graph-wide settings action here so it can be reached from this screen's
     * directions.
     */
    public fun actionGlobalSettingsFragment(): NavDirections = NavGraphDirections.actionGlobalSettingsFragment()
  }
}
