/*
 * Builds the login screen body: one column holds the logo, title, language selector, labelled
 * email and password fields, login button, an optional error line, a row of two text links, a
 * divider row and a row of three social icons. After that column closes, a language bottom sheet,
 * a rejoin dialog and an error dialog appear only while their LoginState flags are true. Callbacks
 * reach viewModel through handler objects. Some are cached in composer slots keyed by
 * composer.changed, and the rest are rebuilt on each pass. Every startReusableNode is matched by
 * an endNode in nesting order.
 */
package fenrinor.glow.ui.screen.login

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fenrinor.glow.R
import androidx.compose.foundation.layout.PaddingValues
import E.S_2

import H0.P0_2

import app.ui.card.AppButtonKt
import app.ui.card.ButtonSize
import app.ui.card.HighlightTextKt
import app.ui.card.LauncherAction
import app.ui.card.LoginInputs
import app.ui.card.OptionsBottomSheetKt
import app.ui.card.TextRole

import app.login.screen.GoogleLoginClickModifier
import app.login.screen.ComposedLoginDispatcher
import app.login.screen.SignUpLinkClickModifier
import app.login.screen.LoginState
import app.login.screen.KakaoLoginClickModifier

import P0.E_2

import T.g4_2

import androidx.compose.runtime.MutableState

import android.content.Context

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.activity.compose.ManagedActivityResultLauncher

import androidx.compose.ui.graphics.RectangleShape

import app.ui.theme.AppColors

import app.nav.EventDispatcher
import V.*
import h0.a
import P0.a

/**
 * Composable body for the login screen, invoked with the scaffold content padding, the composer and
 * the change bitmask; the arity 3 passed to the superclass matches those three parameters.
 */
class LoginContent(
    id: Int,
    @JvmField val viewModel: EventDispatcher,
    @JvmField val state: LoginState,
    @JvmField val emailState: MutableState<String>,
    @JvmField val passwordState: MutableState<String>,
    @JvmField val focusRequester: MutableState<FocusRequester>,
    @JvmField val context: Context,
    @JvmField val languageContext: Context,
    @JvmField val facebookLauncher: ManagedActivityResultLauncher<Collection<String>, com.facebook.CallbackManager.ActivityResultParameters>,
    @JvmField val focusManager: FocusManager
) : kotlin.jvm.internal.Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int): Unit {
        // The mask 0x51 picks out the change bits that Compose tests before skipping. Only when
        // they equal 16 and composer.skipping is true does the body jump to the group end and keep
        // the previous output; otherwise every node and slot below is visited again in the same
        // order.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // modifierCompanion is the empty Modifier, so each chain built from it below starts
            // with no earlier elements.
            val modifierCompanion = androidx.compose.ui.Modifier
            // 20dp is the horizontal screen inset here and is reused as the top padding of the
            // social icon row.
            val screenPadding = 20f
            // The base modifier starts from the 20dp horizontal padding followed by fillMaxSize,
            // and the focus and background modifiers are chained onto it afterwards.
            val scrollModifier = com.google.gson.internal.b_2.v(
                modifierCompanion.padding(horizontal = screenPadding.dp)
                    .then(Modifier.fillMaxSize()),
                com.google.gson.internal.b_2.o(composer)
            )
            val focusManager = this.focusManager
            val focusModifier = A.j_2.h(scrollModifier, focusManager)
            val backgroundColor = AppColors.background
            val rectangleShape = RectangleShape
            // The column background uses AppColors.background with RectangleShape and comes after
            // the focus modifier in the chain.
            val backgroundModifier = focusModifier.background(backgroundColor, rectangleShape)
            val centerHorizontally = Alignment.CenterHorizontally
            // Children stack from the top and are centered horizontally; the measure policy,
            // locals and modifier computed here are all handed to the column node below.
            val columnPolicy = E.o_2.a(Arrangement.Top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.B()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = h0.g_2.d(composer, backgroundModifier)
            val nodeConstructor = G0.g_2.a_2.b_4
            // Column node setup
            if (composer.applier !is V.d_2) {
                V.s_2.b()
            }
            // Opens the column node, which stays open until the last endNode after the social row,
            // so the three rows opened inside it become its children.
            composer.startReusableNode()
            // On first composition a new node is created from nodeConstructor; on later passes the
            // existing node is reused. The same constructor serves all four layout nodes in this
            // body.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = G0.g_2.a_2.e
            // The measure policy, locals and modifier are each passed with their matching setter,
            // in the same order for every node in this body.
            B0.e_2.T(setMeasurePolicy, composer, columnPolicy)
            val setLocals = G0.g_2.a_2.d_4
            B0.e_2.T(setLocals, composer, columnLocals)
            val setKeyHash = G0.g_2.a_2.f
            // This step runs only when the node is new or the stored value differs from
            // columnKeyHash, so an unchanged value costs no update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                A.e_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = G0.g_2.a_2.c_4
            B0.e_2.T(setModifier, composer, columnModifier)

            // Logo image from R.drawable.img_logo, placed 72dp below the top of the column.
            z.T_2.a(
                L0.b_2.a(R.drawable.img_logo, composer),
                androidx.compose.foundation.layout.e_2.k(
                    modifierCompanion.padding(top = 72.dp),
                    42f,
                    33f
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                440
            )

            // The title string is resolved on each pass and drawn with the H6 text role, 8dp under
            // the logo.
            val title = A.j_2.J(R.string.login_title, composer)
            val titleStyle = HighlightTextKt.textStyleFor(TextRole.H6, composer)
            val titleModifier = modifierCompanion.padding(top = 8.dp)
            g4_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)

            // The language selector sits 40dp below the title, spans the full width, and shows the
            // display name of the language currently held in state.
            val languagePadding = modifierCompanion.padding(top = 40.dp)
            val fillWidth = Modifier.fillMaxWidth()
            val languageModifier = languagePadding.then(fillWidth)
            val state = this.state
            val languageName = state.language.displayName
            val focusRequester = this.focusRequester
            // Reading the requester's value here ties this composition to that MutableState, so
            // replacing the requester recomposes the selector and both input fields, which all
            // receive it.
            val focusRequesterValue = focusRequester.getValue()
            val viewModel = this.viewModel
            val languageClickChanged = composer.changed(viewModel)
            // This is the remember pattern used for every cached handler. rememberedValue returns
            // this call's slot, and a new BottomSheetToggleHandler is stored only on the first
            // pass, when the slot is still Composer.Empty, or when viewModel differs from the one
            // recorded by changed. For example, the same viewModel on recomposition gives changed
            // false and a filled slot, so the stored handler object is passed again.
            var languageClick = composer.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            if (languageClickChanged || languageClick === emptySlot) {
                languageClick = BottomSheetToggleHandler(viewModel)
                composer.updateRememberedValue(languageClick)
            }
            LoginInputs.SelectField(languageModifier, languageName, focusRequesterValue, false, false, null, languageClick as BottomSheetToggleHandler, composer, 6)

            val emailLabel = A.j_2.J(R.string.login_email_label, composer)
            val subtitleVariant = TextRole.SUBTITLE3
            val emailLabelStyle = HighlightTextKt.textStyleFor(subtitleVariant, composer)
            // 32dp separates sections: it is the top padding of the email label and of the login
            // button.
            val sectionTopPadding = 32f
            g4_2.b(
                emailLabel,
                modifierCompanion.padding(top = sectionTopPadding.dp).then(fillWidth),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emailLabelStyle, composer, 48, 0, 65532
            )
            // 12dp is reused as the gap above each input field, the error line and the link row,
            // and as the horizontal padding around the divider caption.
            val fieldTopPadding = 12f
            val emailModifier = modifierCompanion.padding(top = fieldTopPadding.dp).then(fillWidth)
            val emailState = this.emailState
            val email = emailState.getValue()
            // The non-short-circuit or makes both changed calls always run. Each one consumes its
            // own slot, so skipping the second when the first is true would shift every later
            // slot. The handler is rebuilt when either emailState or viewModel changes.
            val emailChangeChanged = composer.changed(emailState) or composer.changed(viewModel)
            var emailChange = composer.rememberedValue()
            if (emailChangeChanged || emailChange === emptySlot) {
                emailChange = EmailChangeHandler(viewModel, emailState)
                composer.updateRememberedValue(emailChange)
            }
            // The email field shows the current value of emailState, and edits go to
            // EmailChangeHandler, which is built from viewModel and emailState.
            LoginInputs.InputField(
                emailModifier, email, emailChange as EmailChangeHandler, focusRequester.getValue(), A.j_2.J(R.string.login_email_hint, composer),
                false, false, null, false, null, false, null, composer, 6, 0, 4064
            )

            val passwordLabel = A.j_2.J(R.string.login_password_label, composer)
            val passwordLabelStyle = HighlightTextKt.textStyleFor(subtitleVariant, composer)
            // 16dp is the password label's top padding, the width placed between the two links,
            // and the spacing given to the social row arrangement.
            val smallSpacing = 16f
            g4_2.b(
                passwordLabel,
                modifierCompanion.padding(top = smallSpacing.dp).then(fillWidth),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, passwordLabelStyle, composer, 48, 0, 65532
            )
            val passwordModifier = modifierCompanion.padding(top = fieldTopPadding.dp).then(fillWidth)
            val passwordState = this.passwordState
            val password = passwordState.getValue()
            // This follows the same two-key rule as the email handler: both changed calls always
            // run, and the handler is rebuilt if either key changes.
            val passwordChangeChanged = composer.changed(passwordState) or composer.changed(viewModel)
            var passwordChange = composer.rememberedValue()
            if (passwordChangeChanged || passwordChange === emptySlot) {
                passwordChange = PasswordChangeHandler(viewModel, passwordState)
                composer.updateRememberedValue(passwordChange)
            }
            // The password field receives the same focus requester as the email field and the
            // language selector.
            LoginInputs.InputField(
                passwordModifier, password, passwordChange as PasswordChangeHandler, focusRequester.getValue(), A.j_2.J(R.string.login_password_hint, composer),
                false, false, null, false, null, true, null, composer, 6, 6, 3040
            )

            val buttonSize = ButtonSize.XL
            val buttonModifier = modifierCompanion.padding(top = sectionTopPadding.dp).then(fillWidth)
            val loginText = A.j_2.J(R.string.login_button, composer)
            val loginClickChanged = composer.changed(viewModel)
            var loginClick = composer.rememberedValue()
            // LoginClickHandler is cached with viewModel as its only key, in the slot right after
            // the password handler's slot.
            if (loginClickChanged || loginClick === emptySlot) {
                loginClick = LoginClickHandler(viewModel)
                composer.updateRememberedValue(loginClick)
            }
            AppButtonKt.AppButton(buttonSize, buttonModifier, loginText, loginClick as LoginClickHandler, false, composer, 54)

            // The error line sits in a replaceable group with its own key, so the slots its string
            // lookup uses come and go with showErrorMessage without shifting later slots.
            composer.startReplaceableGroup(1560068194)
            if (state.showErrorMessage) {
                val errorText = A.j_2.J(R.string.login_error, composer)
                // The style is built from the caption text role and AppColors.error.
                val errorStyle = E_2.a(
                    HighlightTextKt.textStyleFor(TextRole.CAPTION, composer),
                    AppColors.error, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                g4_2.b(
                    errorText,
                    modifierCompanion.padding(top = fieldTopPadding.dp),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65532
                )
            }
            composer.endReplaceableGroup()

            val linksModifier = modifierCompanion.padding(top = fieldTopPadding.dp)
            val rowStart = Arrangement.Start
            val alignTop = Alignment.Top
            // Links start at the start edge and are top-aligned.
            val linksPolicy = S_2.a(rowStart, alignTop, composer, 0)
            val linksKeyHash = composer.B()
            val linksLocals = composer.currentCompositionLocalMap
            val linksMaterialized = h0.g_2.d(composer, linksModifier)
            // Row node setup for the two text links
            if (composer.applier !is V.d_2) {
                V.s_2.b()
            }
            // This second node is nested inside the column and is closed by the endNode after the
            // second link.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            B0.e_2.T(setMeasurePolicy, composer, linksPolicy)
            B0.e_2.T(setLocals, composer, linksLocals)
            if (composer.inserting || composer.rememberedValue() != linksKeyHash) {
                A.e_2.l(linksKeyHash, composer, linksKeyHash, setKeyHash)
            }
            B0.e_2.T(setModifier, composer, linksMaterialized)
            val firstLinkText = A.j_2.J(R.string.login_sign_up, composer)
            val textButtonVariant = TextRole.TEXT_BUTTON_S
            val textButtonStyle = HighlightTextKt.textStyleFor(textButtonVariant, composer)
            val linkColor = AppColors.link
            val firstLinkStyle = E_2.a(textButtonStyle, linkColor, 0L, null, null, 0L, null, 0L, null, null, 16777214)
            composer.startReplaceableGroup(1161398999)
            // SignUpLinkClickModifier is constructed directly on every pass rather than cached in
            // a slot. Its replaceable group shares its key with the other click groups in this
            // body.
            val firstLinkClick = SignUpLinkClickModifier(viewModel)
            val noInspectorInfo = P0_2.a_5
            val firstLinkModifier = h0.g_2.a(modifierCompanion, noInspectorInfo, firstLinkClick)
            composer.endReplaceableGroup()
            g4_2.b(firstLinkText, firstLinkModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstLinkStyle, composer, 0, 0, 65532)
            A.j_2.e(composer, Modifier.width(smallSpacing.dp))
            // The second link uses the same text-button role and link color as the first, but its
            // style is rebuilt separately.
            val secondLinkText = A.j_2.J(R.string.login_forgot_password, composer)
            val secondLinkStyle = E_2.a(
                HighlightTextKt.textStyleFor(textButtonVariant, composer),
                linkColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
            )
            composer.startReplaceableGroup(1161398999)
            // ComposedLoginDispatcher is given index 0 along with the view model.
            val secondLinkModifier = h0.g_2.a(modifierCompanion, noInspectorInfo, ComposedLoginDispatcher(0, viewModel))
            composer.endReplaceableGroup()
            g4_2.b(secondLinkText, secondLinkModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondLinkStyle, composer, 0, 0, 65532)
            // Closes the link row, so the divider row that follows is a sibling in the column
            // rather than a child of the links.
            composer.endNode()

            // 50dp is both the divider row's top padding and the social row's bottom padding.
            val dividerSectionPadding = 50f
            val dividerRowModifier = modifierCompanion.padding(top = dividerSectionPadding.dp).then(fillWidth)
            // Vertical centering aligns the 1dp-high pieces with the middle of the caption text.
            val dividerRowPolicy = S_2.a(rowStart, Alignment.CenterVertically, composer, 48)
            val dividerRowKeyHash = composer.B()
            val dividerRowLocals = composer.currentCompositionLocalMap
            val dividerRowMaterialized = h0.g_2.d(composer, dividerRowModifier)
            // Row node setup for the divider line with its caption
            if (composer.applier !is V.d_2) {
                V.s_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            B0.e_2.T(setMeasurePolicy, composer, dividerRowPolicy)
            B0.e_2.T(setLocals, composer, dividerRowLocals)
            if (composer.inserting || composer.rememberedValue() != dividerRowKeyHash) {
                A.e_2.l(dividerRowKeyHash, composer, dividerRowKeyHash, setKeyHash)
            }
            B0.e_2.T(setModifier, composer, dividerRowMaterialized)
            val dividerHeight = 1f
            val dividerModifier = modifierCompanion.height(dividerHeight.dp)
            val dividerColor = AppColors.divider
            // An identical 1dp-high, divider-colored modifier is built on both sides of the
            // caption, once here and once after it.
            A.j_2.e(composer, B1.d_2.l(dividerModifier.background(dividerColor, rectangleShape)))
            val dividerText = A.j_2.J(R.string.login_divider, composer)
            val dividerTextStyle = E_2.a(
                HighlightTextKt.textStyleFor(TextRole.BODY3, composer),
                AppColors.secondaryText, 0L, null, null, 0L, null, 0L, null, null, 16777214
            )
            // The caption uses the BODY3 role with AppColors.secondaryText and is padded 12dp on
            // each side.
            g4_2.b(
                dividerText,
                modifierCompanion.padding(horizontal = fieldTopPadding.dp),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dividerTextStyle, composer, 48, 0, 65532
            )
            A.j_2.e(
                composer,
                B1.d_2.l(
                    modifierCompanion.height(dividerHeight.dp).background(
                        dividerColor,
                        rectangleShape
                    )
                )
            )
            // Closes the divider row.
            composer.endNode()

            // Top padding of 20 and bottom padding of 50 (the start and end paddings stay at zero),
            // giving space below the last row of the scrolling column.
            val socialRowModifier = modifierCompanion.padding(
                top = screenPadding.dp, bottom = dividerSectionPadding.dp
            ).then(fillWidth)
            // The arrangement is built from the 16dp spacing and E.d_2(2), and items are
            // top-aligned.
            val socialRowPolicy = S_2.a(E.b_2.i_2(smallSpacing, E.d_2(2)), alignTop, composer, 6)
            val socialRowKeyHash = composer.B()
            val socialRowLocals = composer.currentCompositionLocalMap
            val socialRowMaterialized = h0.g_2.d(composer, socialRowModifier)
            // Row node setup for the social login icons
            if (composer.applier !is V.d_2) {
                V.s_2.b()
            }
            // This fourth node holds the three 56dp social icons and is closed just before the
            // column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            B0.e_2.T(setMeasurePolicy, composer, socialRowPolicy)
            B0.e_2.T(setLocals, composer, socialRowLocals)
            if (composer.inserting || composer.rememberedValue() != socialRowKeyHash) {
                A.e_2.l(socialRowKeyHash, composer, socialRowKeyHash, setKeyHash)
            }
            B0.e_2.T(setModifier, composer, socialRowMaterialized)
            // Each icon is 56dp square and carries its own click handler, built on every pass
            // inside a replaceable group. This first one gets viewModel, context and
            // languageContext.
            val firstSocialIcon = L0.b_2.a(R.drawable.ic_login_kakao, composer)
            val socialIconSize = 56f
            val firstSocialSize = modifierCompanion.size(socialIconSize.dp)
            composer.startReplaceableGroup(1161398999)
            // context is the constructor Context and is passed to the first and third icon
            // handlers and to the language select handler.
            val context = this.context
            val firstSocialModifier = h0.g_2.a(firstSocialSize, noInspectorInfo, KakaoLoginClickModifier(viewModel, context, languageContext))
            composer.endReplaceableGroup()
            z.T_2.a(firstSocialIcon, firstSocialModifier, null, null, 0.0f, null, composer, 56)
            val secondSocialIcon = L0.b_2.a(R.drawable.ic_login_facebook, composer)
            val secondSocialSize = modifierCompanion.size(socialIconSize.dp)
            composer.startReplaceableGroup(1161398999)
            // The second icon does not call the view model; LauncherAction with code 1 uses
            // facebookLauncher.
            val secondSocialModifier = h0.g_2.a(secondSocialSize, noInspectorInfo, LauncherAction(1, facebookLauncher))
            composer.endReplaceableGroup()
            z.T_2.a(secondSocialIcon, secondSocialModifier, null, null, 0.0f, null, composer, 56)
            val thirdSocialIcon = L0.b_2.a(R.drawable.ic_login_google, composer)
            val thirdSocialSize = modifierCompanion.size(socialIconSize.dp)
            composer.startReplaceableGroup(1161398999)
            // The third handler gets viewModel and context but not languageContext.
            val thirdSocialModifier = h0.g_2.a(thirdSocialSize, noInspectorInfo, GoogleLoginClickModifier(viewModel, context))
            composer.endReplaceableGroup()
            z.T_2.a(thirdSocialIcon, thirdSocialModifier, null, null, 0.0f, null, composer, 56)
            // Closes the social row. The next endNode closes the column opened first, and swapping
            // or dropping either would leave the node nesting unbalanced.
            composer.endNode()
            // Closes the column, so everything below is composed after it, outside that layout
            // node.
            composer.endNode()

            // The bottom sheet exists only while state.showBottomSheet is true, and its group key
            // keeps its slots apart from the dialogs' groups.
            composer.startReplaceableGroup(964836925)
            if (state.showBottomSheet) {
                val selectedLanguage = state.language.displayName
                // Fifteen language labels are resolved from string resources on every pass while
                // the sheet is shown, always in this fixed order.
                val languages = listOf(
                    A.j_2.J(R.string.indonesian_language, composer),
                    A.j_2.J(R.string.bengali_language, composer),
                    A.j_2.J(R.string.tagalog_language, composer),
                    A.j_2.J(R.string.vietnamese_language, composer),
                    A.j_2.J(R.string.thai_language, composer),
                    A.j_2.J(R.string.english_language, composer),
                    A.j_2.J(R.string.korean_language, composer),
                    A.j_2.J(R.string.russian_language, composer),
                    A.j_2.J(R.string.nepali_language, composer),
                    A.j_2.J(R.string.khmer_language, composer),
                    A.j_2.J(R.string.chinese_language, composer),
                    A.j_2.J(R.string.sinhala_language, composer),
                    A.j_2.J(R.string.burmese_language, composer),
                    A.j_2.J(R.string.uzbek_language, composer),
                    A.j_2.J(R.string.mongolian_language, composer)
                )
                // Dismiss goes through BottomSheetDismissHandler with focusManager and viewModel,
                // and a pick goes through LanguageSelectHandler with viewModel, context and
                // focusManager. Neither handler is cached, so both are new objects on every pass.
                OptionsBottomSheetKt.OptionsBottomSheet(
                    BottomSheetDismissHandler(focusManager, viewModel),
                    selectedLanguage,
                    languages,
                    LanguageSelectHandler(viewModel, context, focusManager),
                    composer,
                    0,
                    0
                )
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(964838506)
            // The rejoin dialog's two handlers occupy slots only inside this group. After the
            // dialog has been hidden, its slots read empty again, so new handlers are created the
            // next time it appears.
            if (state.showRejoinDialog) {
                val rejoinTitle = A.j_2.J(R.string.rejoin_dialog_title, composer)
                val okText = A.j_2.J(R.string.dialog_ok, composer)
                val dismissText = A.j_2.J(R.string.dialog_cancel, composer)
                val confirmChanged = composer.changed(viewModel)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === emptySlot) {
                    confirm = ReJoinClickHandler(viewModel)
                    composer.updateRememberedValue(confirm)
                }
                val onConfirm = confirm as ReJoinClickHandler
                // The dismiss handler is cached in the next slot with the same viewModel key. The
                // confirm-then-dismiss order must stay fixed for these slots to line up.
                val dismissChanged = composer.changed(viewModel)
                var dismiss = composer.rememberedValue()
                if (dismissChanged || dismiss === emptySlot) {
                    dismiss = RejoinDialogHandler(viewModel)
                    composer.updateRememberedValue(dismiss)
                }
                app.ui.card.AppDialogs.ConfirmDialog(rejoinTitle, okText, dismissText, onConfirm, dismiss as RejoinDialogHandler, composer, 0)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(964840371)
            if (state.showErrorDialog) {
                // errorDialogMessage is a string resource id, looked up like the fixed R.string
                // ids. LoginStateCollector sets it to R.string.error_retry_later together with
                // showErrorDialog.
                val errorMessage = A.j_2.J(state.errorDialogMessage, composer)
                val okText = A.j_2.J(R.string.dialog_ok, composer)
                val closeChanged = composer.changed(viewModel)
                var close = composer.rememberedValue()
                if (closeChanged || close === emptySlot) {
                    // ErrorDialogHandler is cached on viewModel alone and is passed to the dialog
                    // after the OK text.
                    close = ErrorDialogHandler(viewModel)
                    composer.updateRememberedValue(close)
                }
                app.ui.card.AppDialogs.ErrorDialog(errorMessage, okText, close as ErrorDialogHandler, composer, 0)
            }
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
