// Stand-in for IntelliJ's progress indicator.
package com.intellij.openapi.progress

interface ProgressIndicator
