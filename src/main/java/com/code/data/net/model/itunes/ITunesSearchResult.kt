/*
 * Top-level iTunes search response wrapping its list of track entries.
 */
package com.code.data.net.model.itunes

data class ITunesSearchResult(
	val results: List<ITunesResultItem>
)
