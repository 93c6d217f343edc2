package com.torritra.enumeration

/** The kinds of contest, as the server names them. */
enum class ContestType { ALL, ENTRY, RESPONSE, QUIZ }
