package deviceid

import lookup.ValueLookup

/** The backend's endpoints that the HTTPS requests are sent to, by key ([config.ServiceConfiguration]). */
interface ResponseValues : ValueLookup
