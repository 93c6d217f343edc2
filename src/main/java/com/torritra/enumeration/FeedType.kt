/*
 * Names the feed post kinds: discussion, links, video and image.
 */
package com.torritra.enumeration

enum class FeedType { DISCUSSION, LINKS, VIDEO, IMAGE }
