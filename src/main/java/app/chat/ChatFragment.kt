package app.chat

class ChatFragment : HiltFragmentHost()
