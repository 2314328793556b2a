/*
 * Exposes the graph's global settings action from the settings screen by forwarding to
 * NavGraphDirections.
 */
package com.pelsalor.cardkeeper.fragments

import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSettingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSettingsFragment()
    }
}
