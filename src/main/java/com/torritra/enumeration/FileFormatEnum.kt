package com.torritra.enumeration

/** File formats the server names a file's format with. */
enum class FileFormatEnum { PDF }
