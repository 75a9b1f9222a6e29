package data

/** Where the discovery repository takes its profile, GraphQL client and artwork requests from. */
interface DataSource
