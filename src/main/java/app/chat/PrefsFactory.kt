package app.chat

class PrefsFactory : HiltBaseFragment()
