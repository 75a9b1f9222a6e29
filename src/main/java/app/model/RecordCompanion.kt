package app.model

class RecordCompanion internal constructor() {

    fun serializer(): sc.b_2<Record> = RecordSerializer
}
