/*
 * Abstract activity with no members of its own, adding nothing to Activity.
 */
package acr.browser.lightning.browser.activity

import android.app.Activity

abstract class ThemableBrowserActivity : Activity()
