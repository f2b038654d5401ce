/*
 * Turns the roots of a Python 3 SDK into one shared-index suggestion per installed package, and
 * rebuilds suggestions from stored strings. suggestRequests asks the SDK's package manager for its
 * packages and lower-cases their names. decodeSuggestions parses "name==version", the same form
 * PyPackageSharedIndexSuggestion uses in its index id.
 */
package com.jetbrains.python.index

import com.intellij.indexing.shared.download.SharedIndexSuggester
import com.intellij.indexing.shared.download.SharedIndexSuggestion
import com.intellij.openapi.project.Project
import com.intellij.util.indexing.roots.kind.IndexableSetOrigin
import com.intellij.util.indexing.roots.kind.SdkOrigin
import com.jetbrains.python.packaging.PyPackageManager
import com.jetbrains.python.sdk.PySdkUtil
import com.jetbrains.python.sdk.PythonSdkUtil
import java.util.Locale

class PyPackageSharedIndexSuggester : SharedIndexSuggester {
  override fun getKind(): String = PySharedIndexes.PYTHON_KIND

  override fun getDownloadUrl(): String = PySharedIndexes.pythonFeedUrl

  override fun suggestRequests(origin: IndexableSetOrigin): List<SharedIndexSuggestion> {
    // When the feature is switched off, or the origin is not an SDK, there are no suggestions.
    if (!PySharedIndexes.isEnabled() || origin !is SdkOrigin) return emptyList()
    // Non-Python SDKs and Python 2 SDKs are skipped.
    val sdk = origin.sdk.takeIf { PythonSdkUtil.isPythonSdk(it) && !PySdkUtil.getLanguageLevelForSdk(it).isPython2 } ?: return emptyList()
    return PyPackageManager.getInstance(sdk).refreshAndGetPackages(false).map { pkg ->
      PyPackageSharedIndexSuggestion(pkg.name.toLowerCase(Locale.ROOT), pkg.version)
    }
  }

  override fun decodeSuggestions(project: Project, encodedSuggestions: Collection<String>): List<SharedIndexSuggestion> = encodedSuggestions
    .map { it.split("==", limit = 2) }
    .filter { it.size == 2 }
    .map { PyPackageSharedIndexSuggestion(it[0].toLowerCase(Locale.ROOT), it[1]) }
}
