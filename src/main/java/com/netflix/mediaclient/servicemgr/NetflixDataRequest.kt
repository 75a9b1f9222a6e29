package com.netflix.mediaclient.servicemgr

/** A request of the SDK's own that the transport sends: its secure-message and HTTPS requests are ones. */
interface NetflixDataRequest
