// Stand-in for IntelliJ's Disposable.
package com.intellij.openapi

interface Disposable
