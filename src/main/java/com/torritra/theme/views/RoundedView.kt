package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
