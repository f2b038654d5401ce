// Stand-in for IntelliJ's indexable set origins.
package com.intellij.util.indexing.roots.kind

import com.intellij.openapi.projectRoots.Sdk

interface IndexableSetOrigin

class SdkOrigin(val sdk: Sdk) : IndexableSetOrigin
