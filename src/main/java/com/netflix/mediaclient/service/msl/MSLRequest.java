package com.netflix.mediaclient.service.msl;

import app.net.msl.HttpResult;

import java.io.IOException;
import java.util.HashMap;

/** A request that travels as a secure message: the transport hands it the headers and takes back the answer. */
public interface MSLRequest {
    HttpResult secureRequest(HashMap<String, String> headers) throws IOException;
}
