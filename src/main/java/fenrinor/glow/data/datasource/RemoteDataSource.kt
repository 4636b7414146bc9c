package fenrinor.glow.data.datasource

import fenrinor.glow.domain.repository.ApiRepository

/** The server calls, one per repository call. */
interface RemoteDataSource : ApiRepository
