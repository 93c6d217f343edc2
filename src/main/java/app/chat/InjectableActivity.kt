package app.chat

class InjectableActivity : BaseHiltFragment()
