/*
 * Subscribes a package-refresh listener on the application message bus when a project starts. The
 * connection is tied to the Python plugin's per-project disposable, so the subscription ends when
 * that is disposed.
 */
package com.jetbrains.python.index

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.StartupActivity
import com.jetbrains.python.PythonPluginDisposable
import com.jetbrains.python.packaging.PyPackageManager

class PyPackageManagerActivity : StartupActivity {
  override fun runActivity(project: Project) {
    ApplicationManager.getApplication().messageBus.connect(PythonPluginDisposable.getInstance(project))
      .subscribe(PyPackageManager.PACKAGE_MANAGER_TOPIC, PyPackageManagerListener(project))
  }
}
