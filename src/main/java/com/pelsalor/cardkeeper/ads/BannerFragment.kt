/*
 * Shows a banner ad in the view with id bannerContainer for any fragment that extends this class,
 * unless the stored ads-off preference is set, in which case the container is hidden. When the
 * view is created, it reuses an AdView already in the container or adds a new one. It then sets
 * the unit id and an adaptive size computed lazily from the container width, and loads a request.
 * The AdView is destroyed along with the fragment's view.
 */
package com.pelsalor.cardkeeper.ads

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.app.CardsApp

open class BannerFragment : Fragment() {

    private var bannerContainer: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerContainer = view.findViewById(R.id.bannerContainer)
        // show ads
        if (!CardsApp.prefs.areAdsOff) {
            bannerContainer?.let {
                it.visibility = View.VISIBLE
                // Reusing child 0 avoids adding a second AdView when the container already holds
                // one; a new AdView is added only to an empty container.
                val adView = if (it.childCount == 0) {
                    AdView(requireContext()).also { ad -> it.addView(ad) }
                } else {
                    it.getChildAt(0) as AdView
                }
                adView.adUnitId = getString(R.string.admob_banner_unit_id)
                adView.adSize = adSize
                val builder = AdRequest.Builder()
                // Without recorded consent, the AdMob "npa" extra set to "1" asks for
                // non-personalized ads.
                if (!CardsApp.prefs.adsConsentGiven) {
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
                adView.loadAd(builder.build())
            }
        } else {
            bannerContainer?.visibility = View.GONE
        }
    }

    /**
     * This is evaluated once per fragment instance, on first read at the adSize assignment after
     * bannerContainer is set. It yields null if there is no activity or container. The width in dp
     * is the container width in pixels, or the screen width if the container is not laid out yet
     * (0), divided by density. For example, 1080 px at density 2.75 gives 392 dp.
     */
    private val adSize: AdSize? by lazy {
        val activity = activity ?: return@lazy null

        val view = bannerContainer ?: return@lazy null

        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = view.width.toFloat()

        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()

        val adWidth = (adWidthPixels / density).toInt()

        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (bannerContainer?.getChildAt(0) as? AdView)?.destroy()
    }

    fun hideBanner() {
        bannerContainer?.visibility = View.GONE
    }
}
