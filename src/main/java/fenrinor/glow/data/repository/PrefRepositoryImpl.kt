/*
 * Delegates every PrefRepository property read and write to the preference data source.
 */
package fenrinor.glow.data.repository

import fenrinor.glow.data.datasource.PreferenceDataSource
import fenrinor.glow.domain.repository.PrefRepository

class PrefRepositoryImpl(private val preferenceDataSource: PreferenceDataSource) : PrefRepository by preferenceDataSource
