package app.lifecycle

/** The QoE manager that [DeviceStoreHolder] keeps once the settings give a QoE configuration. */
interface QoeLifecycleHook
