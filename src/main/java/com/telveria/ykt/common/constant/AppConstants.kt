package com.telveria.ykt.common.constant

/**
 * App-wide constants that don't fit into other specific constant objects or should remain global
 */
object AppConstants {
    // Common platform identifier
    const val PLATFORM = "android"

    // Download directories
    const val DOWNLOADED_VIDEO_DIR = "/ykt_video_downloaded/"
    /**
     * Both download directory names carry a leading and a trailing slash, so they can sit between
     * a root path and a file name without extra separators.
     */
    const val DOWNLOADED_DIR = "/ykt_downloaded/"

    // Address path for various features
    const val USER_ADDRESS_PATH = UrlPaths.ADDRESS_PATH
    /**
     * Relative path with no leading slash, in the same form as the shop paths in UrlPaths.
     */
    const val INDEX_PATH = "m-shop/indexNew"

    // Type identifiers
    const val TYPE_ONE = "1"
    /**
     * Type identifiers are strings, not ints, so compare them with string equality.
     */
    const val TYPE_TWO = "2"

    const val ENCODED_VALUE =
        "brS+89zorU4DJwi8nHsz1aGaRxBxvgA3xaxf4FzUSh/XRj6hEfBfRuaz02babGSED7dCokyw/cBEzr+wsclE8yW4b3YiAqJaGU4GDpUqSklGP5Wf7U/USPdDa0w8hxEMVT2TF5+3S0B3TTifxyEG7zFC70QDozsPLw/tzELm8URzS3ECXYIXpHLB5gmrEeewDANXxJhpVEEs9wHVBVZROajASOXVmntfEyNiEyzcpxsMDASje8fwhJWfv3IqO8jCNGVZx1cqQNV6pD3M3GUadQ=="

    /**
     * Values below are keys or flags passed between screens, so sender and receiver must use the
     * same constant.
     */
    const val ADD_EVALUATION = "add_evaluation"
    const val SEE_PLAYBACK = "seePlayback"

    const val URL_KEY = "url"
    const val OFFERING_CHAPTER_ID = "offeringChapterId"

    const val DATA_KEY = "data"
}
