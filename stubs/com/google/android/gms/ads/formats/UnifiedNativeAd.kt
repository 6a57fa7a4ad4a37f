// Stand-in for the ads SDK: no ad service is reachable here; a native ad is only its headline.
package com.google.android.gms.ads.formats

class UnifiedNativeAd(val headline: String)
