// Stand-in for IntelliJ's registry: system properties, else plugin.xml's defaults.
package com.intellij.openapi.util.registry

object Registry {
  private val pluginXml = javaClass.getResource("/META-INF/plugin.xml")!!.readText()

  /**
   * An unknown key gives an empty string here; IntelliJ throws.
   */
  fun stringValue(key: String): String = System.getProperty(key)
    ?: Regex("\"$key\" defaultValue=\"(.*?)\"").find(pluginXml)?.groupValues?.get(1) ?: ""

  fun `is`(key: String): Boolean = stringValue(key).toBoolean()
}
