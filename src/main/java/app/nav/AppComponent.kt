/*
 * Hand-wires the app-wide dependency graph: each singleton binding is a SwitchProvider tagged with
 * an id and wrapped in DoubleCheck, so its object is built on the first get() and that same
 * instance is returned afterwards. A request for ApiRepository pulls RemoteDataSource, ApiService,
 * Retrofit and OkHttpClient through their providers in turn. A request for PrefRepository pulls
 * PreferenceDataSource and SharedPreference. Both chains end at the application Context from the
 * module, and the component hands itself to the builders of the activity-retained and service
 * subcomponents.
 */
package app.nav

import fenrinor.glow.data.api.ApiService
import fenrinor.glow.data.datasource.PreferenceDataSource
import fenrinor.glow.data.datasource.PreferenceDataSourceImpl
import fenrinor.glow.data.datasource.RemoteDataSource
import fenrinor.glow.data.datasource.RemoteDataSourceImpl
import fenrinor.glow.data.repository.ApiRepositoryImpl
import fenrinor.glow.data.repository.PrefRepositoryImpl
import fenrinor.glow.data.utils.SharedPreference
import fenrinor.glow.domain.repository.ApiRepository
import fenrinor.glow.domain.repository.PrefRepository
import fenrinor.glow.network.ApiInterceptor
import fenrinor.glow.network.NetworkModule
import fenrinor.glow.retained.ActivityRetainedCBuilder
import fenrinor.glow.service.ServiceCBuilder

import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppComponent(module: ApplicationContextModule) : AppComponentBase() {

  val component: AppComponent = this

  val module: ApplicationContextModule

  /**
   * Each id must match the type of the field it is stored in, because SwitchProvider.get casts its
   * result to T unchecked, so a mismatch would surface only where the value is used; no get() runs
   * while these fields are initialized, so their declaration order does not matter.
   */
  val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchProvider(component, 4))

  val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchProvider(component, 3))

  val apiServiceProvider: Provider<ApiService> = DoubleCheck.provider(SwitchProvider(component, 2))

  val remoteDataSourceProvider: Provider<RemoteDataSource> = DoubleCheck.provider(SwitchProvider(component, 1))

  val apiRepositoryProvider: Provider<ApiRepository> = DoubleCheck.provider(SwitchProvider(component, 0))

  val sharedPreferenceProvider: Provider<SharedPreference> = DoubleCheck.provider(SwitchProvider(component, 7))

  val preferenceDataSourceProvider: Provider<PreferenceDataSource> = DoubleCheck.provider(SwitchProvider(component, 6))

  val prefRepositoryProvider: Provider<PrefRepository> = DoubleCheck.provider(SwitchProvider(component, 5))

  init {
    // Assigned after the providers are built, which works because they read module only when get()
    // runs for id 4 or 7.
    this.module = module
  }

  public override fun retainedComponentBuilder(): ActivityRetainedCBuilder = ActivityRetainedCBuilder(component)

  public override fun serviceComponentBuilder(): ServiceCBuilder = ServiceCBuilder(component)

  // Builds the binding selected by id.
  class SwitchProvider<T>(
    val component: AppComponent,
    val id: Int,
  ) : Provider<T> {
    // Builds a fresh object on each call; reuse comes from the DoubleCheck wrapper, and
    // dependencies are fetched through the component's providers so they are shared too.
    public override fun `get`(): T {
        when (id) {
          0 -> {
            val remoteDataSource = component.remoteDataSourceProvider.get()
            return ApiRepositoryImpl(remoteDataSource) as T
          }
          1 -> {
            val apiService = component.apiServiceProvider.get()
            return RemoteDataSourceImpl(apiService) as T
          }
          2 -> {
            val retrofit = component.retrofitProvider.get()
            val baseUrl = NetworkModule.BASE_URL
            return retrofit.create(ApiService::class.java) as T
          }
          3 -> {
            val client = component.okHttpClientProvider.get()
            val baseUrl = NetworkModule.BASE_URL
            val builder = Retrofit.Builder()
            builder.baseUrl(NetworkModule.BASE_URL)
            // Create Gson instance.
            val gsonBuilder = GsonBuilder()
            // Lenient mode lets Gson accept response JSON that strict parsing would reject.
            gsonBuilder.setStrictness(Strictness.LENIENT)
            val gson = gsonBuilder.create()
            val gsonConverterFactory = GsonConverterFactory.create(gson)
            builder.addConverterFactory(gsonConverterFactory)
            builder.client(client)
            return builder.build() as T
          }
          4 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
            val baseUrl = NetworkModule.BASE_URL
            val builder = OkHttpClient.Builder()
            val cacheDir = context.cacheDir
            // The HTTP cache lives in the app cache directory and is capped at 10L * 1024 * 1024 =
            // 10,485,760 bytes.
            builder.cache(Cache(cacheDir, 10L * 1024 * 1024))
            val unit = TimeUnit.SECONDS
            // Connect, read and write timeouts are each 30 seconds.
            builder.connectTimeout(30, unit)
            builder.readTimeout(30, unit)
            builder.writeTimeout(30, unit)
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            // Added before ApiInterceptor, the logging interceptor runs outside it and logs
            // requests before ApiInterceptor acts on them; BASIC logs only request and response
            // lines.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(ApiInterceptor())
            return builder.build() as T
          }
          5 -> {
            val preferencesDataSource = component.preferenceDataSourceProvider.get()
            return PrefRepositoryImpl(preferencesDataSource) as T
          }
          6 -> {
            val sharedPreference = component.sharedPreferenceProvider.get()
            return PreferenceDataSourceImpl(sharedPreference) as T
          }
          7 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
            return SharedPreference(context) as T
          }
          else -> throw AssertionError(id)
        }
    }
  }
}
