package volleyagent

/** The agent that holds the transport and the credentials its secure messages carry: agents look it up by this type. */
interface MslCredentialStore
