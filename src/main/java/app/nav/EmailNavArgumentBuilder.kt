package app.nav

import androidx.navigation.NavArgumentBuilder

/**
 * メールアドレス引数の設定.
 */
internal val EmailNavArgumentBuilder: NavArgumentBuilder.() -> Unit = {
	nullable = true
}
