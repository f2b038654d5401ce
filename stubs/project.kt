// Stand-in for IntelliJ's project.
package com.intellij.openapi.project

data class Project(val name: String)
