/*
 * Turns HomeEvent values into work for HomeViewModel. Most events are wrapped in an action object
 * and handed to viewModel.setEvent. ReceiveWebEvent instead parses a JSON bridge message from the
 * web page and branches on its "type" field. Several bridge types are handled right here rather
 * than queued: language and community code go to preferences, the token and user index are reset
 * on delete and logout, badge counts are broadcast, files are enqueued with DownloadManager, and
 * referral invites go through the Kakao share SDK. A web message type not listed falls through the
 * inner when and has no effect.
 */
package app.nav

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.browser.customtabs.CustomTabsIntent
import fenrinor.glow.MainApplication
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.ui.main.MainActivity
import fenrinor.glow.ui.screen.home.AppFinishEmitter
import fenrinor.glow.ui.screen.home.GetImageEmitter
import fenrinor.glow.ui.screen.home.RequestLocationPermissionEmitter
import fenrinor.glow.ui.screen.home.SharerFallbackToast
import fenrinor.glow.ui.screen.home.SharerFailedToast
import fenrinor.glow.ui.screen.home.ReceiveAllMenuLambda
import fenrinor.glow.ui.screen.home.ApplyEventCollector
import fenrinor.glow.ui.screen.home.HomeEvent
import fenrinor.glow.ui.screen.home.HomeViewModel
import fenrinor.glow.ui.screen.home.CheckLocationSettingsCollector
import fenrinor.glow.ui.screen.home.ShowPermissionDialogCollector
import fenrinor.glow.ui.screen.home.UploadImageCollector
import fenrinor.glow.ui.screen.home.ReceiveTokenFromAppCoroutine
import fenrinor.glow.ui.screen.home.LogoutNavigation
import fenrinor.glow.ui.screen.home.SetEventOpenCustomTab
import fenrinor.glow.ui.screen.home.DeleteAccountNavigation
import fenrinor.glow.ui.screen.home.ShareResultHandler
import fenrinor.glow.ui.screen.home.LinkEventEmitter
import fenrinor.glow.ui.screen.home.OpenLinkLambda
import fenrinor.glow.ui.screen.home.SendReceiveUrlLambda
import fenrinor.glow.ui.screen.home.ShowBottomSheetLambda
import fenrinor.glow.ui.screen.home.ImageUploadJob
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import fenrinor.glow.ui.screen.home.MapTypeToken
import fenrinor.glow.ui.screen.home.InitCollector
import fenrinor.glow.ui.screen.home.ActiveTabCollector
import fenrinor.glow.ui.screen.home.SetHeaderAction
import fenrinor.glow.ui.screen.home.SetHiddenTabBarAction
import app.util.Language
import java.io.File

/**
 * Used as a plain (HomeEvent) -> Unit, so a screen can call it like a function. Its only field is
 * the view model, so each call depends only on the event and on what the view model holds.
 */
class HomeEventHandler(private val viewModel: HomeViewModel) : (HomeEvent) -> Unit {
    override fun invoke(event: HomeEvent) {
        when (event) {
            is HomeEvent.Init -> {
                viewModel.setEvent(true, InitCollector(viewModel))
            }

            is HomeEvent.OnMenuClick -> {
                viewModel.setEvent(true, ReceiveAllMenuLambda(event))
            }

            is HomeEvent.OnCameraLaunch -> {
                viewModel.setEvent(true, UploadImageCollector(event))
            }

            is HomeEvent.ReceiveWebEvent -> {
                val mapType = MapTypeToken().type
                // Every branch below reads the payload by key from this object: data, index,
                // language, communityCode.
                val jsonObj: JsonObject = Gson().fromJson(event.message, mapType)
                // Matching is exact and case-sensitive. "BridgeReferralCode" starts with a capital
                // B, while "bridgeTargetBlank" and "bridgeTabBarIndex" do not, so senders must use
                // these spellings exactly.
                when (jsonObj["type"].asString) {
                    "bridgeTargetBlank" -> {
                        // For {"type":"bridgeTargetBlank","data":{"type":"blank","link":L}} the
                        // result is OpenLinkLambda(L). A data.type of "inApp" goes to
                        // LinkEventEmitter, and any other data.type does nothing.
                        val dataObj = jsonObj["data"]
                        val linkType = dataObj.asJsonObject["type"].asString
                        val link = dataObj.asJsonObject["link"].asString
                        if (linkType == "inApp") {
                            viewModel.setEvent(true, LinkEventEmitter(link))
                            // Leaves invoke at once, so an in-app link never reaches the blank
                            // check below.
                            return
                        }
                        if (linkType == "blank") {
                            viewModel.setEvent(true, OpenLinkLambda(link))
                        }
                    }

                    "bridgeTabBarIndex" -> {
                        // The safe call turns a missing "index" key into null, and then no tab
                        // change is queued. For example {"type":"bridgeTabBarIndex","index":2}
                        // queues ActiveTabCollector(2).
                        val idx = jsonObj["index"]?.asInt
                        idx?.let {
                            viewModel.setEvent(true, ActiveTabCollector(it))
                        }
                    }

                    "BridgeReferralCode" -> {
                        // The plain string in data is put under the key "referralCode" in both the
                        // Android and iOS execution parameters. With data "ABC", both maps are
                        // {referralCode=ABC}.
                        val data = jsonObj["data"].asString
                        val link = Link(
                            androidExecutionParams = mapOf("referralCode" to data),
                            iosExecutionParams = mapOf("referralCode" to data)
                        )
                        val content = Content(
                            title = "이주노동 커뮤니티 Glow로 초대합니다!",
                            description = "카카오로 회원가입 하고 추천인 코드를 입력해주세요.",
                            imageUrl = "https://cdn.example/images/img/kakao_share_img_3.png",
                            link = link
                        )
                        // A second Link with the same parameters goes on the template's single
                        // button, so the feed content and its button carry the same referralCode.
                        val appLink = Link(
                            androidExecutionParams = mapOf("referralCode" to data),
                            iosExecutionParams = mapOf("referralCode" to data)
                        )
                        val template = FeedTemplate(
                            content = content,
                            buttons = listOf(
                                Button(
                                    "Glow 바로가기",
                                    appLink
                                )
                            )
                        )
                        // Share through KakaoTalk when it can handle the link, otherwise through the web sharer
                        if (ShareClient.instance.isKakaoTalkSharingAvailable(event.context)) {
                            ShareClient.instance.shareDefault(event.context, template, callback = ShareResultHandler(event))
                        } else {
                            // The web sharer URL is built from the same template, so this path
                            // carries the same referral parameters as the app share.
                            val sharerUrl = WebSharerClient.instance.makeDefaultUrl(template)
                            // A browser with a Custom Tabs service opens the web sharer; only where
                            // none can, the failure is reported through SharerFallbackToast and a
                            // plain Custom Tab opens it instead.
                            try {
                                KakaoCustomTabsClient.openWithDefault(event.context, sharerUrl)
                            } catch (e: UnsupportedOperationException) {
                                viewModel.setEvent(true, SharerFallbackToast())
                                // If no browser can show Custom Tabs, ActivityNotFoundException is
                                // mapped to SharerFailedToast instead of crashing.
                                try {
                                    CustomTabsIntent.Builder()
                                        .setUrlBarHidingEnabled(true)
                                        .setShowTitle(true)
                                        .build()
                                        .launchUrl(event.context, sharerUrl)
                                } catch (e: ActivityNotFoundException) {
                                    viewModel.setEvent(true, SharerFailedToast())
                                }
                            }
                        }
                    }

                    "resource" -> {
                        // The whole parsed message is passed on, so SetEventOpenCustomTab reads
                        // whatever keys it needs from it.
                        viewModel.setEvent(true, SetEventOpenCustomTab(jsonObj))
                    }

                    "pageMount" -> {
                        viewModel.setEvent(true, ReceiveTokenFromAppCoroutine())
                    }

                    "app_lc" -> {
                        val id = jsonObj["language"].asString
                        // Unknown language codes fall back to English
                        val lc: Language = when (id) {
                            // Each branch compares the incoming string with a Language's localeTag
                            // by exact equality, so a tag that differs only in case or separator
                            // reaches the else branch.
                            Language.English.localeTag -> {
                                Language.English
                            }

                            Language.Indonesian.localeTag -> {
                                Language.Indonesian
                            }

                            Language.Tagalog.localeTag -> {
                                Language.Tagalog
                            }

                            Language.Vietnamese.localeTag -> {
                                Language.Vietnamese
                            }

                            Language.Thai.localeTag -> {
                                Language.Thai
                            }

                            Language.Chinese.localeTag -> {
                                Language.Chinese
                            }

                            Language.Korean.localeTag -> {
                                Language.Korean
                            }

                            Language.Russian.localeTag -> {
                                Language.Russian
                            }

                            Language.Nepali.localeTag -> {
                                Language.Nepali
                            }

                            Language.Khmer.localeTag -> {
                                Language.Khmer
                            }

                            Language.Burmese.localeTag -> {
                                Language.Burmese
                            }

                            Language.Sinhala.localeTag -> {
                                Language.Sinhala
                            }

                            Language.Bengali.localeTag -> {
                                Language.Bengali
                            }

                            Language.Uzbek.localeTag -> {
                                Language.Uzbek
                            }

                            Language.Mongolian.localeTag -> {
                                Language.Mongolian
                            }

                            else -> {
                                Language.English
                            }
                        }
                        // Two different properties are used: localeTag is saved to preferences,
                        // while code goes to changeLanguage on the activity's view model. The
                        // event's context must be a MainActivity; any other context makes the cast
                        // throw ClassCastException.
                        viewModel.setPrefLanguageCodeUseCase(lc.localeTag)
                        (event.context as MainActivity).getViewModel().changeLanguage(lc.code)
                    }

                    "app_cc" -> {
                        val cc = jsonObj["communityCode"].asString!!
                        // The same value is written to preferences and to
                        // MainApplication.instance. CheckMyNotificationNew below reads it back
                        // from preferences, so the next header it builds uses this code.
                        viewModel.setPrefCommunityCodeUseCase(cc)
                        MainApplication.instance.communityCode = cc
                    }

                    "hiddenTabBar" -> {
                        viewModel.setEvent(true, SetHiddenTabBarAction(jsonObj))
                    }

                    "delete" -> {
                        // Account deletion clears the token and resets userIdxx to 0, then navigates
                        // via DeleteAccountNavigation; logout below does the same but uses
                        // LogoutNavigation and also clears notifications.
                        viewModel.setPrefAccessTokenUseCase("")
                        // Delete and logout write the same token and userIdx values before they
                        // queue navigation, so both values are already replaced when the
                        // navigation action is queued.
                        MainApplication.instance.userIdx = 0
                        viewModel.setEvent(true, DeleteAccountNavigation())
                    }

                    "logout" -> {
                        viewModel.setPrefAccessTokenUseCase("")
                        MainApplication.instance.userIdx = 0
                        viewModel.setEvent(true, LogoutNavigation())
                        val notificationManager =
                            event.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    }

                    "appBadgeIndex" -> {
                        val badgeCount = jsonObj["index"]?.asInt
                        if (badgeCount != null) {
                            // With "index" 5, the broadcast carries badge_count 5 together with
                            // this package's name and MainActivity's class name, for any receiver
                            // registered for this action. A missing index sends nothing.
                            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                            intent.putExtra("badge_count", badgeCount)
                            intent.putExtra(
                                "badge_count_package_name", event.context.packageName
                            )
                            intent.putExtra(
                                "badge_count_class_name", MainActivity::class.java.name
                            )
                            event.context.sendBroadcast(intent)
                        }
                    }

                    "bridgeCloseApp" -> {
                        viewModel.setEvent(true, AppFinishEmitter())
                    }

                    "fileDownload" -> {
                        // Both fields come from the nested data object. With filename
                        // "report.pdf", the file is saved as report.pdf in the public Downloads
                        // directory, and that name is also the notification title.
                        val requestUrl = jsonObj["data"].asJsonObject["url"].asString
                        val requestFileName = jsonObj["data"].asJsonObject["filename"].asString
                        // All three conditions must hold, or nothing is downloaded and no event is
                        // queued. Because && short-circuits, isInsideDownloads runs only for a
                        // non-empty name.
                        if (requestUrl!!.isNotEmpty() && requestFileName!!.isNotEmpty() &&
                            isInsideDownloads(requestFileName)
                        ) {
                            val downloadService =
                                event.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps the notification shown
                            // while the download runs and after it completes. The destination name
                            // is the same one isInsideDownloads accepted.
                            val request = DownloadManager.Request(Uri.parse(requestUrl))
                                .setDescription("Downloading file..")
                                .setTitle(requestFileName)
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS,
                                    requestFileName
                                )
                            downloadService.enqueue(request)
                        }
                    }
                    "getImage" -> {
                        viewModel.setEvent(true, GetImageEmitter())
                    }
                    "getCoordinate" -> {
                        viewModel.setEvent(true, RequestLocationPermissionEmitter())
                    }
                }
            }

            is HomeEvent.ReceiveWebUrl -> {
                viewModel.setEvent(true, SendReceiveUrlLambda(event))
            }

            is HomeEvent.SendImageForPhoto -> {
                // Gallery and camera images take the same path: both build an ImageUploadJob from
                // the event's context and uri plus the view model.
                viewModel.setEvent(true, ImageUploadJob(event.context, event.uri, viewModel))
            }

            is HomeEvent.SendImageForCamera -> {
                viewModel.setEvent(true, ImageUploadJob(event.context, event.uri, viewModel))
            }

            is HomeEvent.CheckMyNotificationNew -> {
                val cc = viewModel.getPrefCommunityCodeUseCase()
                val nc = viewModel.getPrefNationCodeUseCase()
                val lc = viewModel.getPrefLanguageCodeUseCase()
                // The language code fills both the first and the fourth HeaderModel arguments,
                // with the community and nation codes between them. All four values are read from
                // preferences when this event arrives.
                val model = HeaderModel(
                    lc,
                    cc,
                    nc,
                    lc
                )
                // The stored access token is prefixed with "Bearer " to form the value passed to
                // SetHeaderAction.
                val authorization = "Bearer ${viewModel.getPrefAccessTokenUseCase()}"
                viewModel.setEvent(true, SetHeaderAction(
                    viewModel,
                    authorization, model
                ))
            }

            is HomeEvent.ShowErrorDialog -> {
                viewModel.setEvent(true, ApplyEventCollector(event))
            }

            is HomeEvent.ShowBottomSheet -> {
                viewModel.setEvent(true, ShowBottomSheetLambda(event))
            }

            is HomeEvent.ShowPermissionDialog -> {
                viewModel.setEvent(true, ShowPermissionDialogCollector(event))
            }

            is HomeEvent.SendLocationData -> {
                // This collector also gets the view model, unlike those for ShowErrorDialog,
                // ShowBottomSheet and ShowPermissionDialog, which are built from the event alone.
                viewModel.setEvent(true, CheckLocationSettingsCollector(event, viewModel))
            }
        }
    }

    /**
     * Returns true only when the name resolves to a path strictly below the public Downloads
     * directory. canonicalPath resolves "." and ".." segments, so with base B the name
     * "a/../x.pdf" becomes B/x.pdf and passes, while "../x.pdf" resolves outside B and fails.
     * Appending the separator also rejects B itself (for an empty or "." name) and any sibling
     * directory whose name merely begins with B's name.
     */
    private fun isInsideDownloads(fileName: String): Boolean {
        val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val basePath = baseDir.canonicalPath
        val targetPath = File(baseDir, fileName).canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }
}
