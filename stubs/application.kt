// Stand-in for IntelliJ's application.
package com.intellij.openapi.application

import com.intellij.util.messages.MessageBus

object Application {
  var isUnitTestMode = false
  val messageBus = MessageBus()
  val services = mutableMapOf<Class<*>, Any>()

  /**
   * Gives null for a class not put into services, whereas IntelliJ creates registered services on
   * demand.
   */
  fun <T> getService(serviceClass: Class<T>): T? = serviceClass.cast(services[serviceClass])
}

object ApplicationManager {
  fun getApplication(): Application = Application
}
