// Plays the IDE's part on the stand-ins in stubs/.
import com.intellij.indexing.shared.download.SharedIndexDownloadService
import com.intellij.indexing.shared.download.SharedIndexesConfigurableScope
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.ui.layout.RowBuilder
import com.intellij.util.indexing.roots.kind.SdkOrigin
import com.jetbrains.python.index.PyPackageManagerActivity
import com.jetbrains.python.index.PyPackageSharedIndexSuggester
import com.jetbrains.python.index.PyPackageSharedIndexSuggesterConfigurable
import com.jetbrains.python.packaging.PyPackage
import com.jetbrains.python.packaging.PyPackageManager

/**
 * Each argument after the first must be a package spec; with no arguments at all, args[0] throws.
 */
fun main(args: Array<String>) {
  // Puts the download service in the application's service map under its own class, so a lookup by
  // that class finds this instance; the test shows a refresh throwing when it is absent.
  val service = SharedIndexDownloadService().also { ApplicationManager.getApplication().services[it.javaClass] = it }
  val project = Project("example")
  // Runs before the refresh below, as in the test, where this order is what puts the project into
  // the service's rescanned list.
  PyPackageManagerActivity().runActivity(project)
  // "Python SDK" is the only type PythonSdkUtil.isPythonSdk accepts; args[0] of "3.12" gives
  // version "Python 3.12", while "2.7" makes the level Python 2.
  val sdk = Sdk("Python SDK", "Python ${args[0]}")
  PyPackageManager.getInstance(sdk).apply {
    // "Django==4.2.7" gives PyPackage("Django", "4.2.7"); an argument without "==" uses the whole
    // text as both name and version.
    packages += args.drop(1).map { PyPackage(it.substringBefore("=="), it.substringAfter("==")) }
    // Passing true is what makes the manager call every subscribed listener.
    refreshAndGetPackages(true)
  }
  println("Rescanned: ${service.rescanned}")
  val suggester = PyPackageSharedIndexSuggester()
  // Keeps only the id names so that decodeSuggestions rebuilds the suggestions from text, as it
  // would from saved entries.
  val saved = suggester.suggestRequests(SdkOrigin(sdk)).map { it.getSharedIndexId().name }
  for (suggestion in suggester.decodeSuggestions(project, saved)) {
    println(suggestion.getSharedIndexDownloadedPresentableText())
    suggestion.resolveRequest(object : ProgressIndicator {}).indexUrls().forEach(::println)
  }
  val configurable = PyPackageSharedIndexSuggesterConfigurable()
  if (configurable.isAvailableFor(project)) {
    // Prints each row label the panel added.
    RowBuilder().apply { configurable.buildSettingsPanel(object : Disposable {}, project, SharedIndexesConfigurableScope(), this) }
      .rows.forEach { println(it.first) }
  }
}
