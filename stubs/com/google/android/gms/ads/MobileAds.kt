// Stand-in for Google Mobile Ads (an ad service, not rebuilt): just the members that the app calls,
// so that CardsApp and BannerFragment run. No ad is fetched or shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

object MobileAds {
    /**
     * Does nothing here, while Google Mobile Ads starts its SDK.
     */
    fun initialize(context: Context) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The anchored adaptive banner: the given width in dp, about a sixth of it high, 50 to 90 dp. */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, (width / 6).coerceIn(50, 90))
    }
}

class AdRequest private constructor(private val networkExtras: Map<Class<*>, Bundle>) {
    fun getNetworkExtrasBundle(adapterClass: Class<*>): Bundle? = networkExtras[adapterClass]

    class Builder {
        private val networkExtras = mutableMapOf<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) =
            apply { this.networkExtras[adapterClass] = networkExtras }

        fun build() = AdRequest(networkExtras.toMap())
    }
}

/** An empty banner view; it keeps the last request that it was asked to load until it is destroyed. */
class AdView(context: Context) : FrameLayout(context) {
    /**
     * Reassignable here, while the real AdView throws IllegalStateException when either value is
     * set twice.
     */
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var lastRequest: AdRequest? = null
        private set

    fun loadAd(request: AdRequest) {
        lastRequest = request
    }

    fun destroy() {
        lastRequest = null
    }
}
