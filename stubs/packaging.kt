// Stand-in for the Python plugin's package manager.
package com.jetbrains.python.packaging

import com.intellij.openapi.projectRoots.Sdk
import com.intellij.util.messages.Topic

data class PyPackage(val name: String, val version: String)

class PyPackageManager(private val sdk: Sdk) {
  val packages = mutableListOf<PyPackage>()

  /**
   * Returns the stored list; the plugin's manager reads installed packages.
   */
  fun refreshAndGetPackages(alwaysRefresh: Boolean): List<PyPackage> = packages.also {
    if (alwaysRefresh) PACKAGE_MANAGER_TOPIC.listeners.forEach { it.packagesRefreshed(sdk) }
  }

  interface Listener {
    fun packagesRefreshed(sdk: Sdk)
  }

  companion object {
    val PACKAGE_MANAGER_TOPIC = Topic<Listener>()
    private val managers = mutableMapOf<Sdk, PyPackageManager>()

    fun getInstance(sdk: Sdk): PyPackageManager = managers.getOrPut(sdk) { PyPackageManager(sdk) }
  }
}
