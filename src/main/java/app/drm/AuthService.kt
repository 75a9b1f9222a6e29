package app.drm

import com.netflix.mediaclient.service.Agent

/** The agent that holds the secure-message client ([DrmLicenseAgent]); agents find it by this type. */
interface AuthService : Agent
