package app.chat

class SelectionDialog : HiltBaseScreen()
