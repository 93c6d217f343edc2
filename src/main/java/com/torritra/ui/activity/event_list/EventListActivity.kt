package com.torritra.ui.activity.event_list

import androidx.databinding.ViewDataBinding
import ui.BaseActivity

class EventListActivity : BaseActivity<ViewDataBinding>("EventListActivity")
