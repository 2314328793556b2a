// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the class that keys AdMob's network
// extras in an AdRequest.
package com.google.ads.mediation.admob

class AdMobAdapter
