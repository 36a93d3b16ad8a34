/* Stand-in for AppUpdate (com.azhon.appupdate), which no registry here serves: the update settings the app sets. */
package com.azhon.appupdate.config

class UpdateConfiguration {
    /** A forced upgrade offers no cancel and cannot be dismissed. */
    var forcedUpgrade = false
}
