package app.contract

import parser.EventSink
import session.SessionState
import transport.Transport

interface ComponentProvider {

    fun sessionState(): SessionState

    fun transport(): Transport

    fun eventSink(): EventSink
}
