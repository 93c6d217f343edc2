package com.torritra.utils

import android.content.Context
import android.util.AttributeSet

/** Lays its children out in rows, wrapping to a new row when one is full. */
class FlowLayout(context: Context, attrs: AttributeSet?) : com.google.android.material.internal.FlowLayout(context, attrs)
