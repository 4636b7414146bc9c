package fenrinor.glow.network

/**
 * The server the app talks to. A run or test points it at a server with the system property
 * `glow.baseUrl`.
 */
object NetworkModule {
    /**
     * Read on each access. Paths are appended with no slash of their own, so the value should end
     * with one.
     */
    val BASE_URL: String get() = System.getProperty("glow.baseUrl") ?: "http://localhost:8080/"
}
