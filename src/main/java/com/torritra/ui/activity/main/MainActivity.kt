package com.torritra.ui.activity.main

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
