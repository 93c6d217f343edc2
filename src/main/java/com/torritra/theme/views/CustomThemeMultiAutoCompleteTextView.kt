package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

class CustomThemeMultiAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatMultiAutoCompleteTextView(context, attrs)
