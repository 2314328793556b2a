/*
 * Supplies an argument-free navigation action to the settings destination, for passing to
 * NavController.navigate.
 */
package com.pelsalor.cardkeeper

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
  companion object {
    fun actionGlobalSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settingsFragment)
  }
}
