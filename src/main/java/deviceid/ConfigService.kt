package deviceid

import com.netflix.mediaclient.service.Agent

/** The agent that holds the device's identity and its DRM ([DrmProvisionAgent]); agents find it by this type. */
interface ConfigService : Agent
