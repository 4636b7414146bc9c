// R8's name of Play services' ResolvableApiException: the real class.
package f4

typealias g_2 = com.google.android.gms.common.api.ResolvableApiException
