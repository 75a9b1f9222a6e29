package deviceid

import com.netflix.mediaclient.service.Agent

/** The agent that holds the device's DRM session and identity ([DrmProvisionAgent]); found by this type. */
interface ConfigService : Agent
