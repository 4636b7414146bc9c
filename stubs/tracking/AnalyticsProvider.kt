// Invented name for Firebase Analytics' Kotlin accessor; see analytics.AnalyticsProvider.
package tracking

typealias AnalyticsProvider = analytics.AnalyticsProvider
