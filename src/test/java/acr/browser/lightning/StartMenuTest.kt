/*
 * Robolectric tests drive StartMenu through its buttons and its back key against the ad stubs,
 * where ads load at once. launch builds the activity with an optional name extra. The tap
 * extension then clicks a button and checks the fade, the interstitial before and after, and the
 * activity started next. Each button test states which screen the name should lead to and whether
 * an interstitial shows.
 */
package acr.browser.lightning

import acr.browser.lightning.natipe.TemplateView
import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class StartMenuTest {

    private fun launch(name: String?): StartMenu {
        val intent = Intent(Intent.ACTION_MAIN)
        // A null name leaves the extra out entirely rather than setting an empty one.
        if (name != null) intent.putExtra("name", name)
        return Robolectric.buildActivity(StartMenu::class.java, intent).setup().get()
    }

    /** Taps the button, checks its fade, whether the ad showed, that an ad stands loaded after, and the screen started; returns that intent. */
    private fun StartMenu.tap(id: Int, screen: Class<*>, adShown: Boolean = false): Intent {
        val ad = interstitialAd
        findViewById<View>(id).performClick()
        assertTrue(findViewById<View>(id).animation is AlphaAnimation)
        // With the stubs, the old ad's isLoaded turns false only when show ran, so this tells
        // whether it was shown; the next check then needs the current interstitial loaded again.
        assertEquals(adShown, !ad.isLoaded)
        assertTrue(interstitialAd.isLoaded)
        val started = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return started
    }

    @Test
    fun opensWithAnimationsAndAds() {
        val menu = launch(null)
        for (animation in listOf(menu.atg, menu.atgtwo, menu.atgthree)) assertTrue(animation!!.hasStarted())
        assertEquals(menu.getString(R.string.app_id), MobileAds.appId)
        assertEquals(menu.getString(R.string.intertitial_id), menu.interstitialAd.adUnitId)
        assertTrue(menu.interstitialAd.isLoaded)
        val ad = menu.findViewById<TemplateView>(R.id.nativeAd).text.toString()
        // The stub AdLoader gives the headline "Ad from " plus the unit id, so the view's text
        // holds the native id.
        assertTrue(ad.contains(menu.getString(R.string.native_id)))
    }

    @Test
    fun openBrowserWithOkStartsMainActivityAndReloadsAd() {
        launch("ok").tap(R.id.openbrowser, MainActivity::class.java, true)
    }

    @Test
    fun openBrowserWithoutNameStartsNewAppAndReloadsAd() {
        assertTrue(launch(null).tap(R.id.openbrowser, NewApp::class.java, true).hasExtra("name"))
    }

    @Test
    fun freePremiumWithOkStartsChooseServerAndReloadsAd() {
        launch("ok").tap(R.id.freepremium, ChooseServer::class.java, true)
    }

    @Test
    fun freePremiumWithOtherNameStartsNewAppWithName() {
        assertEquals("guest", launch("guest").tap(R.id.freepremium, NewApp::class.java, true).getStringExtra("name"))
    }

    @Test
    fun rateAppStartsRateApp() {
        launch(null).tap(R.id.rateApp, RateApp::class.java)
    }

    @Test
    fun privacyPolicyStartsPolicyActivity() {
        launch(null).tap(R.id.privacyPolicy, PolicyActivity::class.java)
    }

    @Test
    fun backFinishesAndExitsWithStatusOne() {
        val menu = launch(null)
        var status = 0
        // Records the exit code and throws instead of letting System.exit stop the JVM;
        // checkPermission is emptied so the manager can be set back to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException()
            }
        })
        try {
            assertThrows(SecurityException::class.java) { menu.onBackPressed() }
        } finally {
            // Cleared in finally so later tests run without the exit trap even if the assertion
            // fails.
            System.setSecurityManager(null)
        }
        assertEquals(1, status)
        assertTrue(menu.isFinishing)
    }
}
