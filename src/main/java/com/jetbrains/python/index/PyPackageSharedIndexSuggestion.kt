/*
 * Represents one Python package version as a shared-index suggestion. Its id combines the Python
 * kind, the feed URL and "name==version". Resolving it yields a lookup request for the same name
 * and version, and its display texts come from the bundle.
 */
package com.jetbrains.python.index

import com.intellij.indexing.shared.download.SharedIndexId
import com.intellij.indexing.shared.download.SharedIndexLookupRequest
import com.intellij.indexing.shared.download.SharedIndexSuggestion
import com.intellij.openapi.progress.ProgressIndicator
import com.jetbrains.python.index.PySharedIndexesBundle.message

class PyPackageSharedIndexSuggestion(private val name: String, private val version: String) : SharedIndexSuggestion {
  /**
   * The id is computed once, at construction, so it keeps the feed URL read at that moment even if
   * the registry value changes later.
   */
  private val sharedIndexId = SharedIndexId(PySharedIndexes.PYTHON_KIND, PySharedIndexes.pythonFeedUrl, "$name==$version")

  override fun getSharedIndexId(): SharedIndexId = sharedIndexId

  override fun getSharedIndexDownloadedPresentableText(): String = message("eventLog.downloaded.python.pkg", name, version)

  override fun getSharedIndexConsentNotificationKindPresentableText(): String = message("notification.consent.content.kind.python.pkg")

  override fun resolveRequest(indicator: ProgressIndicator): SharedIndexLookupRequest = PyPackageSharedIndexLookupRequest(name, version)

  override fun toString(): String = "PyPackageIndexSuggestion($name, $version)"
}
