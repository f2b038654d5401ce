// Stand-in for the Python plugin's disposable.
package com.jetbrains.python

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project

object PythonPluginDisposable : Disposable {
  fun getInstance(project: Project): PythonPluginDisposable = this
}
