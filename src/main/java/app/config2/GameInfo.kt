package app.config2

class GameInfo(val gamePackageName: String)
