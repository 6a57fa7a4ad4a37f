/*
 * Empty activity; the tests expect open browser with name "ok" to open it.
 */
package acr.browser.lightning

import android.app.Activity

class MainActivity : Activity()
