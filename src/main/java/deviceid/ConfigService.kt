package deviceid

/** The agent that holds the device's DRM session and identity ([DrmProvisionAgent]); found by this type. */
interface ConfigService : DeviceIdAgent
