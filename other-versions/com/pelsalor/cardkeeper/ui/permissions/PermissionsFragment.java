/*
 * Gates the app on camera access: when the view is created it checks CAMERA and either moves on
 * through the view model's navigateNext or asks the fragment manager to launch a permission
 * request tagged with code 10. The answer comes back through onRequestPermissionsResult, which
 * shows a toast and either moves on or hands the nav controller a destination ID.
 */
package com.pelsalor.cardkeeper.ui.permissions;

import D8.Utils;

import K7.Navigator;

import M7.BaseFragment;

import W7.PermissionsViewModel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import f2.FragmentManager;
import f2.H_2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsFragment extends BaseFragment<ViewBinding, PermissionsViewModel> {
    /**
     * Only index 0 is checked, here and in TakePictureFragment, so the camera permission is the
     * one that decides.
     */
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // Code 10 matches the request code queued in v(); results for other codes are ignored.
        if (requestCode == 10) {
            Integer firstOrNull;
            // Example: grantResults {0} gives 0, PERMISSION_GRANTED, and passes; {} leaves
            // firstOrNull null and {-1}, PERMISSION_DENIED, fails.
            if (grantResults.length == 0) {
                firstOrNull = null;
            } else {
                firstOrNull = grantResults[0];
            }

            // Any value other than PERMISSION_GRANTED, or no value, takes the denied branch.
            if (firstOrNull != null && firstOrNull == PackageManager.PERMISSION_GRANTED) {
                Utils.showToast(this, "Permission request granted");
                ((Navigator)(PermissionsViewModel)getViewModel()).navigateNext();
            } else {
                Utils.showToast(this, "Permission request denied");
                ((Navigator)(PermissionsViewModel)getViewModel()).getNavController().b.k(2131296375, false);
            }
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return null;
    }

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);

        Context requireContext = L();
        String[] strArr = REQUIRED_PERMISSIONS;

        // If access was already granted, no request is made and navigation moves on at once.
        if (ContextCompat.checkSelfPermission(
            requireContext,
            strArr[0]
        ) == PackageManager.PERMISSION_GRANTED) {
            ((Navigator)(PermissionsViewModel)getViewModel()).navigateNext();
        } else {
            if (C0 == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }

            // Queue the request on the fragment manager's permission launcher
            FragmentManager fragmentManager = k();
            if (fragmentManager.F != null) {
                // The queued entry carries request code 10, which onRequestPermissionsResult looks
                // for; it is added before F.a launches the request with the permission array.
                H_2 launchedInfo = new H_2();
                launchedInfo.X = l0;
                launchedInfo.Y = 10;
                fragmentManager.G.addLast(launchedInfo);
                fragmentManager.F.a(strArr);
                return;
            }
            fragmentManager.x.getClass();
        }
    }
}
