/*
 * A value holder for a content URI and a descendants flag, compared by both fields.
 */
package app.work.constraints

import android.net.Uri

class ContentUriTrigger(val triggerForDescendants: Boolean, val uri: Uri) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as ContentUriTrigger
		if (this.uri != other.uri) return false
		return this.triggerForDescendants == other.triggerForDescendants }

	override fun hashCode(): Int {
		val uriHash = uri.hashCode()
		// 1231 and 1237 are the hash values Java's Boolean uses, so equal triggers always produce
		// equal hashes.
		return (uriHash * 31) + (if (triggerForDescendants) 1231 else 1237) } }
