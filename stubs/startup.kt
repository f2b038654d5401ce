// Stand-in for IntelliJ's startup activity.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

interface StartupActivity {
  fun runActivity(project: Project)
}
