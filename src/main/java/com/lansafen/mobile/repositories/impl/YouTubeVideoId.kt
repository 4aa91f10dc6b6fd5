package com.lansafen.mobile.repositories.impl

import java.util.regex.Pattern

/**
 * Finds a YouTube video id in a watch, short, embed or youtu.be URL; group 1 is the 11-character
 * id.
 */
internal val youTubeVideoIdPattern: Pattern =
    Pattern.compile("(?:youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([\\w-]{11})")
