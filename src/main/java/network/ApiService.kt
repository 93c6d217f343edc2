package network

/** The event backend's API: one method per request the app makes. */
interface ApiService
