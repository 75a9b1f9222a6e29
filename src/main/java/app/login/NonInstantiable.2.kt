package app.login

class NonInstantiable private constructor()
