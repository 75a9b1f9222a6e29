package deviceid

import com.netflix.mediaclient.service.Agent

/** The device's identity agent under the type that the SSO token store looks it up by ([ConfigService]). */
interface DeviceIdAgent : Agent
