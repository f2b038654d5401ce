/*
 * Formats messages.PySharedIndexesBundle strings by key with MessageFormat; a missing key throws.
 */
package com.jetbrains.python.index

import java.text.MessageFormat
import java.util.ResourceBundle

object PySharedIndexesBundle {
  private val bundle = ResourceBundle.getBundle("messages.PySharedIndexesBundle")

  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
