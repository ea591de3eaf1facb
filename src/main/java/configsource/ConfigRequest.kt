package configsource

/**
 * What the app-config use case is asked for: the config of the app named appName (the app_name
 * string); type is passed through to the use case as the caller gives it (0 from
 * ConfigResultHandler).
 */
data class ConfigRequest(val appName: String, val type: Int)
