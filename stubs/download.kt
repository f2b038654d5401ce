// Stand-in for the Shared Indexes plugin's download API.
package com.intellij.indexing.shared.download

import com.intellij.openapi.Disposable
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.ui.layout.Cell
import com.intellij.ui.layout.RowBuilder
import com.intellij.util.indexing.roots.kind.IndexableSetOrigin
import javax.swing.JComboBox

data class SharedIndexId(val kind: String, val url: String, val name: String)

data class IndexDownloadConsentDecisionKey(val kind: String, val url: String)

class SharedIndexAuthParams

enum class SharedIndexConfigurableMode { PreBuilt }

interface SharedIndexLookupRequest {
  fun getKind(): String
  fun baseUrl(): String
  fun indexUrls(): List<String>
  fun getPresentableChunkName(): String
  fun getAuthId(): SharedIndexAuthParams?
}

interface SharedIndexSuggestion {
  fun getSharedIndexId(): SharedIndexId
  fun getSharedIndexDownloadedPresentableText(): String
  fun getSharedIndexConsentNotificationKindPresentableText(): String
  fun resolveRequest(indicator: ProgressIndicator): SharedIndexLookupRequest
}

interface SharedIndexSuggester {
  fun getKind(): String
  fun getDownloadUrl(): String
  fun suggestRequests(origin: IndexableSetOrigin): List<SharedIndexSuggestion>
  fun decodeSuggestions(project: Project, encodedSuggestions: Collection<String>): List<SharedIndexSuggestion>
}

interface SharedIndexSuggesterConfigurable {
  fun getMode(): SharedIndexConfigurableMode
  fun isAvailableFor(project: Project): Boolean
  fun buildSettingsPanel(parentDisposable: Disposable, project: Project, scope: SharedIndexesConfigurableScope, builder: RowBuilder)
}

class SharedIndexesConfigurableScope {
  fun consentComboBox(cell: Cell, key: IndexDownloadConsentDecisionKey, project: Project, projectLevel: Boolean) {
    cell.components += JComboBox(arrayOf("Download", "Don't download")).apply { name = "$key" }
  }
}

class SharedIndexDownloadService {
  val rescanned = mutableListOf<Project>()

  /**
   * Only records the project here; the plugin's service actually rescans.
   */
  fun rescanNow(project: Project) {
    rescanned += project
  }
}
