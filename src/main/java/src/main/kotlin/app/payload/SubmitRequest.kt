package app.payload

import request.Request
import request.RequestTypes

class SubmitRequest<D: RequestTypes.Data>(val request: Request<D>) : StringResolver
