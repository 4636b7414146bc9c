// Stand-in for the Kakao SDK's message template models, which the registry does not serve: only
// the members the app calls. A template goes to KakaoTalk or the web sharer as JSON.
package com.kakao.sdk.template.model

data class FeedTemplate(val content: Content, val buttons: List<Button>? = null)

data class Content(val title: String, val imageUrl: String, val link: Link, val description: String? = null)

data class Link(
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null,
)

data class Button(val title: String, val link: Link)
