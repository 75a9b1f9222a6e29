package app.social.actions

open interface PlayerAction
