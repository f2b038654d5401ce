/*
 * Holds the common settings for Python shared indexes: the kind string, the enablement check, and
 * a feed URL and consent key that are re-read from the registry on every access.
 */
package com.jetbrains.python.index

import com.intellij.indexing.shared.download.IndexDownloadConsentDecisionKey
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.util.registry.Registry

object PySharedIndexes {
  const val PYTHON_KIND = "python"

  val pythonFeedUrl: String
    get() = Registry.stringValue("shared.indexes.python.download.url").trim('/')

  fun isEnabled(): Boolean {
    // Always off in unit-test mode; otherwise both the general flag and the Python-specific
    // registry flag must be set.
    return !ApplicationManager.getApplication().isUnitTestMode && Registry.`is`("shared.indexes.download") && Registry.`is`("shared.indexes.python.download")
  }

  val decisionKey: IndexDownloadConsentDecisionKey
    get() = IndexDownloadConsentDecisionKey(PYTHON_KIND, pythonFeedUrl)
}
