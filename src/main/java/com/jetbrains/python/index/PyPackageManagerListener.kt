/*
 * Each time an SDK's package list is refreshed, asks the shared-index download service to rescan
 * the project at once. The refreshed SDK itself is not passed on.
 */
package com.jetbrains.python.index

import com.intellij.codeWithMe.ClientId
import com.intellij.indexing.shared.download.SharedIndexDownloadService
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.jetbrains.python.packaging.PyPackageManager

class PyPackageManagerListener(private val project: Project) : PyPackageManager.Listener {
  override fun packagesRefreshed(sdk: Sdk) {
    // If the service is missing, a RuntimeException is thrown rather than the refresh being
    // skipped. The message names the class, its classloader and the current client id.
    SharedIndexDownloadService::class.java.let { clazz ->
      ApplicationManager.getApplication().getService(clazz) ?: throw RuntimeException(
        "Cannot find service ${clazz.name}" +
        " (classloader=${clazz.classLoader}, client=${ClientId.currentOrNull})")
    }.rescanNow(project)
  }
}
