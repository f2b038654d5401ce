/*
 * Adds a Python packages row to the shared-indexes settings page, shown only while Python shared
 * indexes are enabled. The row holds a consent combo box bound to the Python decision key.
 */
package com.jetbrains.python.index

import com.intellij.indexing.shared.download.SharedIndexConfigurableMode
import com.intellij.indexing.shared.download.SharedIndexSuggesterConfigurable
import com.intellij.indexing.shared.download.SharedIndexesConfigurableScope
import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.ui.layout.RowBuilder
import com.jetbrains.python.index.PySharedIndexesBundle.message

class PyPackageSharedIndexSuggesterConfigurable : SharedIndexSuggesterConfigurable {

  override fun getMode(): SharedIndexConfigurableMode = SharedIndexConfigurableMode.PreBuilt

  /**
   * Availability follows PySharedIndexes.isEnabled, so the row is hidden in unit-test mode or when
   * either registry flag is off.
   */
  override fun isAvailableFor(project: Project): Boolean = PySharedIndexes.isEnabled()

  override fun buildSettingsPanel(parentDisposable: Disposable, project: Project, scope: SharedIndexesConfigurableScope, builder: RowBuilder) {
    with(builder) {
      row(message("configuration.section.python.pkg")) {
        // The choice is stored under a key built from the current feed URL, so a different
        // registry URL gets a separate decision.
        scope.consentComboBox(this, PySharedIndexes.decisionKey, project, false)
      }
    }
  }
}
