// Stand-in for IntelliJ's SDK.
package com.intellij.openapi.projectRoots

data class Sdk(val sdkType: String, val versionString: String)
