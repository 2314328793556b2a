/*
 * Offers only the graph-wide settings action from the card viewer, handing the call to
 * NavGraphDirections.
 */
package com.pelsalor.cardkeeper.fragments

import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections

class ViewCardFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSettingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSettingsFragment()
  }
}
