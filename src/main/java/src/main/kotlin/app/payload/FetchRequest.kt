package app.payload

import request.Request
import request.RequestTypes

class FetchRequest<D: RequestTypes.Data>(val request: Request<D>) : StringResolver
