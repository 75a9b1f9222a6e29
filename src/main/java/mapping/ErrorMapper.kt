package mapping

import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.MslErrorException

/** Maps the error answer of a secure message to the status that the SDK reports for it. */
interface ErrorMapper {
    fun mapError(exception: MslErrorException): MappedError?

    class MappedError(@JvmField val status: Status)
}
