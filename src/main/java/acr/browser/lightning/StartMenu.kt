/*
 * Start screen activity that animates three layout sections in, requests a native ad for a
 * template view and preloads an interstitial ad, then wires four image buttons to other screens.
 * The "name" string extra from the launching intent decides where the two main buttons go: "ok"
 * opens MainActivity or ChooseServer, and any other value opens NewApp with the same value passed
 * on. After either main button starts its screen, a loaded interstitial is shown and a fresh one
 * is requested in its place.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity
import acr.browser.lightning.natipe.TemplateView

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd

class StartMenu : ThemableBrowserActivity() {

    /**
     * Entry animations loaded from resources in onCreate and each started once, on the banner, the
     * second linear layout and the ad container in that order.
     */
    var atg: Animation? = null
    var atgtwo: Animation? = null
    var atgthree: Animation? = null

    /**
     * Replaced with a new instance by every loadInterstitialAd call, and it must be assigned
     * before any click handler reads it; onCreate does this by loading it before the listeners are
     * set.
     */
    internal lateinit var interstitialAd : InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_menu)

        val name: String? = intent.getStringExtra("name")

        atg = AnimationUtils.loadAnimation(this, R.anim.atg)
        atgtwo = AnimationUtils.loadAnimation(this, R.anim.atgtwo)
        atgthree = AnimationUtils.loadAnimation(this, R.anim.atgthree)

        // Shared press feedback that fades a button from full to half opacity; this one instance
        // serves all four buttons.
        val buttonClick = AlphaAnimation(1f, 0.5f)

        findViewById<View>(R.id.viewBanner).startAnimation(atg)
        findViewById<LinearLayout>(R.id.linearLayout2).startAnimation(atgtwo)
        findViewById<LinearLayout>(R.id.iklane).startAnimation(atgthree)



        loadInterstitialAd()

        val adRequest = AdRequest.Builder().build()
        MobileAds.initialize(this, resources.getString(R.string.app_id))

        loadNativeAd(adRequest)





        findViewById<ImageButton>(R.id.openbrowser).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<ImageButton>(R.id.openbrowser).startAnimation(buttonClick)
                // Kotlin's equals on a nullable String returns false for a null name, so a missing
                // extra takes the else branch.
                if (name.equals("ok")) {
                    val intent = Intent(this@StartMenu, MainActivity::class.java)
                    startActivity(intent)

                    // The ad is shown only if its load has finished; otherwise the click just
                    // starts the screen and the pending request keeps loading.
                    if (interstitialAd.isLoaded){
                        interstitialAd.show()
                        // Starts a new request so that a later click has its own ad to show.
                        loadInterstitialAd()
                        }

                } else {
                    val intent = Intent(this@StartMenu, NewApp::class.java)
                    // Forwards the value unchanged, which may be null.
                    intent.putExtra("name",name)
                    startActivity(intent)

                    if (interstitialAd.isLoaded){
                        interstitialAd.show()
                        loadInterstitialAd()
                    }

                }
            }
        })

        findViewById<ImageButton>(R.id.freepremium).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<ImageButton>(R.id.freepremium).startAnimation(buttonClick)
                if (name.equals("ok")) {
                    val intent = Intent(this@StartMenu, ChooseServer::class.java)
                    startActivity(intent)

                        if (interstitialAd.isLoaded){
                            interstitialAd.show()
                            loadInterstitialAd()
                        }

                }
                else {
                    val intent = Intent(this@StartMenu, NewApp::class.java)
                    intent.putExtra("name",name)
                    startActivity(intent)

                    if (interstitialAd.isLoaded){
                        interstitialAd.show()
                        loadInterstitialAd()
                    }
                }
            }
        })


        findViewById<ImageButton>(R.id.rateApp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<ImageButton>(R.id.rateApp).startAnimation(buttonClick)
                val intent = Intent(this@StartMenu, RateApp::class.java)
                // Request code 0 is also used by the privacy policy button, so the two launches
                // cannot be told apart by code.
                startActivityForResult(intent, 0)

            }
        })

        findViewById<ImageButton>(R.id.privacyPolicy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<ImageButton>(R.id.privacyPolicy).startAnimation(buttonClick)
                val intent = Intent(this@StartMenu, PolicyActivity::class.java)
                startActivityForResult(intent, 0)

            }
        })

    }

    fun loadNativeAd(adRequest: AdRequest) {

        // The template view receives the ad only when a load succeeds; nothing here reacts to a
        // failed load.
        val templateView = findViewById<TemplateView>(R.id.nativeAd)
        val adLoader = AdLoader.Builder(this, resources.getString(R.string.native_id))
            .forUnifiedNativeAd { ad: UnifiedNativeAd ->
                templateView.setNativeAd(ad)
            }
            .build()
        adLoader.loadAd(adRequest)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the whole process with status 1 after the default back handling has run for this
        // activity.
        System.exit(1)

    }
    private fun loadInterstitialAd() {
        Log.d("TAG", "showAd")
        // A new object is made on each call, and its unit id is set before loadAd.
        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.intertitial_id)
        interstitialAd.loadAd(AdRequest.Builder().build())

    }

}
