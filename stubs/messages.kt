// Stand-in for IntelliJ's message bus.
package com.intellij.util.messages

import com.intellij.openapi.Disposable

class Topic<L> {
  val listeners = mutableListOf<L>()
}

class MessageBus {
  /**
   * Ignores the disposable and returns the bus itself; IntelliJ returns a connection that is
   * dropped on disposal.
   */
  fun connect(parentDisposable: Disposable): MessageBus = this

  fun <L> subscribe(topic: Topic<L>, handler: L) {
    topic.listeners += handler
  }
}
