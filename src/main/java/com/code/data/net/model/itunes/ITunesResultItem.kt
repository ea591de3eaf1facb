/*
 * One track entry from an iTunes Search API response, holding text fields, disc and track numbers
 * and counts, and the track length in milliseconds.
 */
package com.code.data.net.model.itunes

data class ITunesResultItem(
	val trackId: String,
	val wrapperType: String,
	val kind: String,
	val artistName: String,
	val collectionName: String,
	val collectionCensoredName: String,
	val trackName: String,
	val trackCensoredName: String,
	val artworkUrl100: String,
	val releaseDate: String,
	val discCount: Int,
	val discNumber: Int,
	val trackCount: Int,
	val trackNumber: Int,
	val trackTimeMillis: Long,
	val primaryGenreName: String,
	val previewUrl: String
)
