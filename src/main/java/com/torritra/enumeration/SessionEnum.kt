/*
 * Nests two enums: session types and a session's live-stream video types.
 */
package com.torritra.enumeration

class SessionEnum {
    enum class SessionType { JOIN, WATCH }

    enum class SessionLiveStreamVideoType { VIMEO, YOUTUBE, PRE_RECORD, M3U8, VIDEO_META_IFRAME, EPITOME }
}
