package app.chat

class ScreenFragmentTarget : BaseHiltDetailFragment()
