/*
 * Empty activity; the tests expect the rate button to open it, with no ad.
 */
package acr.browser.lightning

import android.app.Activity

class RateApp : Activity()
