package jp.co.renmeto.app_kit

/**
 * True for a non-empty string.
 */
fun String.isPresent(): Boolean = isNotEmpty()
