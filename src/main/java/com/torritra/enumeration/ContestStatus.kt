package com.torritra.enumeration

/** The contest tabs: contests not started, running, and over. */
enum class ContestStatus { UPCOMING, ONGOING, ENDED }
