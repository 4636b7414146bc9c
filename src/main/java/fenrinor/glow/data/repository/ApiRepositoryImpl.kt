/*
 * Implements ApiRepository purely by Kotlin delegation: every call forwards to the remote data
 * source.
 */
package fenrinor.glow.data.repository

import fenrinor.glow.data.datasource.RemoteDataSource
import fenrinor.glow.domain.repository.ApiRepository

class ApiRepositoryImpl(private val remoteDataSource: RemoteDataSource) : ApiRepository by remoteDataSource
