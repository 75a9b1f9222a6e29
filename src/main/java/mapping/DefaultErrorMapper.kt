package mapping

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.MslErrorCodes
import com.netflix.msl.MslErrorException
import platform.activity.ErrorStatus

/** The transport's mapping: the error answers that the SDK knows get their own status, the others a general one. */
object DefaultErrorMapper : ErrorMapper {
    override fun mapError(exception: MslErrorException): ErrorMapper.MappedError? {
        val header = exception.a
        val code = when {
            MslErrorCodes.matches(header, 207007) -> StatusCode.MSL_ERROR_207007
            MslErrorCodes.matches(header, 204042) || MslErrorCodes.matches(header, 207014) -> StatusCode.MSL_ERROR_207014
            MslErrorCodes.matches(header, 207004) -> StatusCode.MSL_ERROR_207004
            else -> StatusCode.MSL_ERROR
        }
        return ErrorMapper.MappedError(ErrorStatus(code))
    }
}
