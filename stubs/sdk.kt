// Stand-in for the Python plugin's SDK utilities.
package com.jetbrains.python.sdk

import com.intellij.openapi.projectRoots.Sdk

/**
 * Holds only isPython2; IntelliJ's LanguageLevel is an enum of versions.
 */
class LanguageLevel(val isPython2: Boolean)

object PythonSdkUtil {
  fun isPythonSdk(sdk: Sdk): Boolean = sdk.sdkType == "Python SDK"
}

object PySdkUtil {
  fun getLanguageLevelForSdk(sdk: Sdk): LanguageLevel = LanguageLevel(sdk.versionString.startsWith("Python 2"))
}
