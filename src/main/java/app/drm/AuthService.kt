package app.drm

import com.netflix.mediaclient.service.Agent

/** The agent of the secure-message transport ([DrmLicenseAgent]) that hands out the GraphQL repository; found by this type. */
interface AuthService : Agent
