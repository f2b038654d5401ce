/*
 * Checks the Python shared-index suggester, its settings panel and the refresh listener by
 * arranging application state and then asserting on the results. Project and Sdk are data classes,
 * and PyPackageManager keeps one manager for each equal Sdk, so packages added in one test remain
 * on that manager afterwards. The service map, the listener list and system properties also
 * persist from test to test, so state that one test arranges can leak into another.
 */
package com.jetbrains.python.index

import com.intellij.indexing.shared.download.SharedIndexDownloadService
import com.intellij.indexing.shared.download.SharedIndexesConfigurableScope
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.ui.layout.RowBuilder
import com.intellij.util.indexing.roots.kind.SdkOrigin
import com.jetbrains.python.packaging.PyPackage
import com.jetbrains.python.packaging.PyPackageManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class PySharedIndexesTest {
  private val project = Project("test")

  /**
   * Each call appends another Django 4.2.7 to the cached manager for that version, then collects
   * the index URLs of every suggestion.
   */
  private fun urls(version: String) = Sdk("Python SDK", version).let { sdk ->
    PyPackageManager.getInstance(sdk).packages += PyPackage("Django", "4.2.7")
    PyPackageSharedIndexSuggester().suggestRequests(SdkOrigin(sdk)).flatMap { it.resolveRequest(object : ProgressIndicator {}).indexUrls() }
  }

  @Test
  fun refreshRescansProject() {
    PyPackageManagerActivity().runActivity(project)
    val manager = PyPackageManager.getInstance(Sdk("Python SDK", "Python 3.11"))
    assertFailsWith<RuntimeException> { manager.refreshAndGetPackages(true) }
    val service = SharedIndexDownloadService().also { ApplicationManager.getApplication().services[it.javaClass] = it }
    manager.refreshAndGetPackages(true)
    assertEquals(listOf(project), service.rescanned)
  }

  @Test
  fun python3PackagesResolveToFeed() {
    // These properties take precedence over the defaults in plugin.xml.
    System.setProperty("shared.indexes.download", "true")
    System.setProperty("shared.indexes.python.download.url", "http://localhost/feed/")
    assertEquals(listOf("http://localhost/feed/py_pkg/django/4.2.7"), urls("Python 3.12"))
    // A Python 2 SDK gets no suggestions.
    assertEquals(emptyList(), urls("Python 2.7"))
  }

  @Test
  fun decodesSavedSuggestions() {
    // "broken" has no "==" and produces no suggestion; the name is lowercased in the text.
    val decoded = PyPackageSharedIndexSuggester().decodeSuggestions(project, listOf("Requests==2.31.0", "broken"))
    assertEquals(listOf("Shared index of requests 2.31.0 downloaded"), decoded.map { it.getSharedIndexDownloadedPresentableText() })
  }

  @Test
  fun settingsPanelHasConsentRow() {
    val builder = RowBuilder()
    PyPackageSharedIndexSuggesterConfigurable().buildSettingsPanel(object : Disposable {}, project, SharedIndexesConfigurableScope(), builder)
    assertEquals("Python packages:", builder.rows.single().first)
  }
}
