package appinfo

/** What the app tells the pay side about itself: the place, its key and the request headers. */
interface AppInfoSource {
    fun getLocation(): String
    fun getAppKey(): String
    fun getHeaders(): LinkedHashMap<String, String>
}
