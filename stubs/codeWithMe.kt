// Stand-in for IntelliJ's client id.
package com.intellij.codeWithMe

object ClientId {
  val currentOrNull: ClientId? = null
}
