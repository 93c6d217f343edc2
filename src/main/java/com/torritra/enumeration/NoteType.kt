package com.torritra.enumeration

/** The kind of item a note or bookmark is about, sent by name as its module type. */
enum class NoteType { ATTENDEE }
