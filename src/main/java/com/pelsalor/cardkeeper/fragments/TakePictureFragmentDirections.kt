/*
 * Builds the navigation actions that leave the camera screen. One is a private action that carries
 * the card side, and the other is the graph-wide settings action taken from NavGraphDirections.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R

class TakePictureFragmentDirections private constructor() {
  companion object {
    fun actionCameraToPermissions(cardSide: String = "front"): NavDirections =
        ActionCameraToPermissions(cardSide)

    fun actionGlobalSettingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSettingsFragment()
  }

  private data class ActionCameraToPermissions(
    val cardSide: String = "front"
  ) : NavDirections {
    override val actionId: Int = R.id.action_camera_to_permissions

    /**
     * A new Bundle is built on each read, so it always holds the current cardSide. Calling without
     * an argument sends "front".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("cardSide", this.cardSide)
      return result
    }
  }
}
