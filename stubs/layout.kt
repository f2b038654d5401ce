// Stand-in for IntelliJ's UI DSL.
package com.intellij.ui.layout

import javax.swing.JComponent

class Cell {
  val components = mutableListOf<JComponent>()
}

class RowBuilder {
  val rows = mutableListOf<Pair<String, Cell>>()

  /**
   * Only records the label and cell; IntelliJ's DSL builds a Swing row.
   */
  fun row(label: String, init: Cell.() -> Unit) {
    rows += label to Cell().apply(init)
  }
}
