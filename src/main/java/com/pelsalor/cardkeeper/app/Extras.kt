/*
 * Shared helpers: string constants, a colour-resource setter for TextView, a short vibration when
 * a picture is taken, and an ImageView loader that falls back to a placeholder.
 */
package com.pelsalor.cardkeeper.app

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.pelsalor.cardkeeper.R

const val TAGG = "blabla"
const val EV_CARD_FRONT = "front"
const val EV_CARD_BACK = "back"

/**
 * This resolves the colour resource against the view's context before applying it.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) =
    setTextColor(ContextCompat.getColor(context, color))

fun Context.vibrateOnPictureTaken() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // The first matching branch wins: API 26 and above gets a 100 ms one-shot at default
    // amplitude, and older versions use the 100 ms overload.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> vibrator.vibrate(
            VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE),
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> vibrator.vibrate(
            VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK),
        )
        else -> vibrator.vibrate(100)
    }
}

fun ImageView.setCardImg(uriString: String?) {
    // A null or empty string shows the placeholder drawable; any other value is parsed as a Uri.
    if (uriString.isNullOrEmpty()) {
        setImageResource(R.drawable.card_placeholder)
    } else {
        setImageURI(Uri.parse(uriString))
    }
}
