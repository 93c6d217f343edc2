/*
 * A plain View for divider lines, inflatable from layout XML.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CustomThemeDividerLine(context: Context, attrs: AttributeSet?) : View(context, attrs)
