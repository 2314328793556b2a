/*
 * Gates the camera screen behind the camera permission. On creation it checks the permission, then
 * either navigates on once the fragment starts or asks the system, whose answer arrives in
 * onRequestPermissionsResult. Both paths forward the card side from the navigation arguments to
 * the picture screen.
 */
package com.pelsalor.cardkeeper.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelsalor.cardkeeper.R

/**
 * Tags the request so that onRequestPermissionsResult ignores results belonging to other requests.
 */
private const val PERMISSIONS_REQUEST_CODE = 10
private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

/**
 * Has no view: it goes on to the picture screen for the same card side once the camera permission
 * is granted, and back to the edit screen with a toast when it is denied.
 */
class PermissionsFragment : Fragment() {

    private val args: PermissionsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasPermissions(requireContext())) {
            // Deferred until the fragment reaches STARTED, so navigation does not run in the
            // middle of onCreate.
            lifecycleScope.launchWhenStarted { navigateToCamera() }
        } else {
            requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only the first result is read, which matches the single required permission; an
            // empty array from a cancelled request gives null and counts as a denial.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                navigateToCamera()
            } else {
                Toast.makeText(requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            }
        }
    }

    private fun navigateToCamera() {
        findNavController().navigate(
            PermissionsFragmentDirections.actionPermissionsFragmentToTakePictureFragment(args.cardSide)
        )
    }

    companion object {
        /**
         * True only when every permission in PERMISSIONS_REQUIRED is granted; being in the
         * companion, it can be checked without an instance.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
