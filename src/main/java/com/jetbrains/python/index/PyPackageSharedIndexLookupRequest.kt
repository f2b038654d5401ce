/*
 * Describes where to fetch the prebuilt index for one Python package version. It gives a single
 * URL under the Python feed, asks for no authentication, and compares by name and version so that
 * identical requests are equal.
 */
package com.jetbrains.python.index

import com.intellij.indexing.shared.download.SharedIndexAuthParams
import com.intellij.indexing.shared.download.SharedIndexLookupRequest
import com.jetbrains.python.index.PySharedIndexesBundle.message

class PyPackageSharedIndexLookupRequest(private val name: String, private val version: String) : SharedIndexLookupRequest {
  override fun getKind(): String = PySharedIndexes.PYTHON_KIND

  override fun baseUrl(): String = PySharedIndexes.pythonFeedUrl

  override fun indexUrls(): List<String> {
    // With feed base F, name "numpy" and version "1.0", this resolves to F/py_pkg/numpy/1.0; name
    // and version are inserted exactly as given.
    return listOf("${PySharedIndexes.pythonFeedUrl}/py_pkg/$name/$version")
  }

  override fun getPresentableChunkName(): String = message("presentable.chunk.name.python.pkg", name, version)

  override fun getAuthId(): SharedIndexAuthParams? = null

  /**
   * Uses the same two fields as equals, so equal requests always share a hash.
   */
  override fun hashCode(): Int = name.hashCode() * 31 + version.hashCode()

  override fun equals(other: Any?): Boolean = other is PyPackageSharedIndexLookupRequest && name == other.name && version == other.version

  override fun toString(): String = "PyPackageIndexLookupRequest($name, $version)"
}
