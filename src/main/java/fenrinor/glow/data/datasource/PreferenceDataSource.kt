package fenrinor.glow.data.datasource

import fenrinor.glow.domain.repository.PrefRepository

/** The stored preferences, one per repository property. */
interface PreferenceDataSource : PrefRepository
