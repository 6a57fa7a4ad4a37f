package acr.browser.lightning.natipe

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.gms.ads.formats.UnifiedNativeAd

/** Shows the headline of the native ad bound to it; until then it stays as laid out. */
class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setNativeAd(ad: UnifiedNativeAd) {
        text = ad.headline
    }
}
