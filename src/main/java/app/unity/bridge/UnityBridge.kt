package app.unity.bridge

/**
 * QoE's reporter of the network requests' traces, made when the QoE settings sample the network.
 */
class UnityBridge
