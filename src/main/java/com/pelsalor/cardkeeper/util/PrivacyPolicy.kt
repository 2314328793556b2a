/*
 * Opens the privacy policy address from the string resources in whatever app handles ACTION_VIEW
 * for it.
 */
package com.pelsalor.cardkeeper.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pelsalor.cardkeeper.R

fun openPrivacyPolicy(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
}
