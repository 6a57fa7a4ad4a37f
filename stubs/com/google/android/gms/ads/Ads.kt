// Stand-in for the ads SDK: no ad service is reachable here, so ads fill at once and show nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.formats.UnifiedNativeAd

object MobileAds {
    var appId: String? = null

    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var isLoaded = false

    fun loadAd(request: AdRequest) {
        // Loaded at once in this stub; the real SDK loads over the network and sets isLoaded
        // later.
        isLoaded = true
    }

    fun show() {
        Log.i("InterstitialAd", "showed $adUnitId")
        isLoaded = false
    }
}

class AdLoader(private val unitId: String, private val listener: (UnifiedNativeAd) -> Unit) {
    fun loadAd(request: AdRequest) = listener(UnifiedNativeAd("Ad from $unitId"))

    class Builder(context: Context, private val unitId: String) {
        private var listener: (UnifiedNativeAd) -> Unit = {}

        fun forUnifiedNativeAd(listener: (UnifiedNativeAd) -> Unit) = apply { this.listener = listener }

        fun build() = AdLoader(unitId, listener)
    }
}
