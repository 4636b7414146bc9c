/*
 * Builds one provider for each service, taking every value from a G0.l0_2 owner except the URI
 * handler, which comes in as a parameter. All 19 providers and the content then go to V.v_2.b. The
 * locals declared below are the keys. Five of them default to null, and the rest throw through
 * missingCompositionLocal when they are read with no provider. The function also stores a kind-0
 * ProviderLambda as its restart callback, which calls it again with the same arguments and the
 * original changed bits.
 */
package ui.accessibility

/**
 * Provides the services of [owner] and the given [uriHandler] to [content] through the
 * composition locals declared in this file.
 */
internal fun CompositionLocals(
    owner: G0.l0_2,
    uriHandler: H0.t1_2,
    content: d0.a_2,
    composer: V.j_2,
    changed: Int,
) {
    // The returned composer shadows the parameter and is the one used by every later call,
    // including the restart registration.
    val composer = composer.v(874662829)
    // dirty starts from the caller's bits, and each argument owns a slot: owner 0x6, uriHandler
    // 0x30 and content 0x180. A slot is filled only when the caller left it empty, with the higher
    // code (4, 32 or 256) when the composer check returns true and the lower code (2, 16 or 128)
    // otherwise.
    var dirty = changed
    // Bit 8 (and 0x40 for the second argument) selects an identity comparison instead of equality.
    if (changed and 6 == 0) dirty = dirty or (if (if (changed and 8 == 0) composer.I(
            owner
        ) else composer.m(owner)
    ) 4 else 2)
    if (changed and 0x30 == 0) dirty = dirty or (if (if (changed and 0x40 == 0) composer.I(
            uriHandler
        ) else composer.m(uriHandler)
    ) 32 else 16)
    // Content has no alternate check bit, so it is always tested with composer.m.
    if (changed and 0x180 == 0) dirty = dirty or (if (composer.m(content)) 256 else 128)
    // Infix and/xor bind tighter than ==, so this reads (dirty and 0x93) == 0x92: the lower codes
    // 2, 16 and 128 must all be set and bit 0 must be clear. For example, 0x92 goes on to
    // composer.A(). 0x94 (owner check true) gives 0x90 xor 0x92 = 0x02 and always builds the
    // providers.
    if (dirty and 0x93 xor 0x92 == 0 && composer.A()) {
        composer.e()
    } else {
        val accessibilityManager = owner.accessibilityManager
        val accessibilityManagerProvider = AccessibilityManagerLocal.b(accessibilityManager)
        val autofill = owner.autofill
        val autofillProvider = AutofillLocal.b(autofill)
        val autofillTree = owner.autofillTree
        val autofillTreeProvider = AutofillTreeLocal.b(autofillTree)
        val clipboardManager = owner.clipboardManager
        val clipboardManagerProvider = ClipboardManagerLocal.b(clipboardManager)
        val density = owner.density
        val densityProvider = DensityLocal.b(density)
        val focusManager = owner.focusOwner
        val focusManagerProvider = FocusManagerLocal.b(focusManager)
        val fontLoader = owner.fontLoader
        val fontLoaderProvider = FontLoaderLocal.b(fontLoader)
        // Only the two font providers have their f field cleared after b; every other provider
        // keeps the state b gave it.
        fontLoaderProvider.f = false
        val fontFamilyResolver = owner.fontFamilyResolver
        val fontFamilyResolverProvider = FontFamilyResolverLocal.b(fontFamilyResolver)
        fontFamilyResolverProvider.f = false
        val hapticFeedback = owner.hapticFeedBack
        val hapticFeedbackProvider = HapticFeedbackLocal.b(hapticFeedback)
        val inputModeManager = owner.inputModeManager
        val inputModeManagerProvider = InputModeManagerLocal.b(inputModeManager)
        val layoutDirection = owner.layoutDirection
        val layoutDirectionProvider = LayoutDirectionLocal.b(layoutDirection)
        val textInputService = owner.textInputService
        val textInputServiceProvider = TextInputServiceLocal.b(textInputService)
        val softwareKeyboardController = owner.softwareKeyboardController
        val softwareKeyboardControllerProvider =
            SoftwareKeyboardControllerLocal.b(softwareKeyboardController)
        val textToolbar = owner.textToolbar
        val textToolbarProvider = TextToolbarLocal.b(textToolbar)
        // The URI handler is the one value not read from owner, which is why it also has its own
        // slot in dirty.
        val uriHandlerProvider = UriHandlerLocal.b(uriHandler)
        val viewConfiguration = owner.viewConfiguration
        val viewConfigurationProvider = ViewConfigurationLocal.b(viewConfiguration)
        val windowInfo = owner.windowInfo
        val windowInfoProvider = WindowInfoLocal.b(windowInfo)
        val pointerIconService = owner.pointerIconService
        val pointerIconServiceProvider = PointerIconServiceLocal.b(pointerIconService)
        val graphicsContext = owner.graphicsContext
        val graphicsContextProvider = GraphicsContextLocal.b(graphicsContext)
        // For the flags, dirty shr 3 and 0x70 moves the content slot from 0x180 down to 0x30, and
        // the result is ORed with 8. So dirty 0x100 becomes 0x20 or 8 = 0x28.
        V.v_2.b(
            arrayOf<V.y0_2<*>>(
                accessibilityManagerProvider,
                autofillProvider,
                autofillTreeProvider,
                clipboardManagerProvider,
                densityProvider,
                focusManagerProvider,
                fontLoaderProvider,
                fontFamilyResolverProvider,
                hapticFeedbackProvider,
                inputModeManagerProvider,
                layoutDirectionProvider,
                textInputServiceProvider,
                softwareKeyboardControllerProvider,
                textToolbarProvider,
                uriHandlerProvider,
                viewConfigurationProvider,
                windowInfoProvider,
                pointerIconServiceProvider,
                graphicsContextProvider
            ), content, composer,
            dirty shr 3 and 0x70 or 8)
    }
    // V() may return null, in which case no restart callback is stored; otherwise d receives the
    // original changed value, not dirty.
    val endRestartGroup = composer.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = ProviderLambda(owner, uriHandler, content, changed, 0)
    }
}

/**
 * Typed Nothing, so one call can be the default factory of a local of any type.
 */
fun missingCompositionLocal(name: String): Nothing {
    throw IllegalStateException("CompositionLocal $name not present".toString())
}

/**
 * A null factory makes a read without a provider yield null instead of throwing; the autofill,
 * text input, software keyboard and pointer icon locals behave the same.
 */
val AccessibilityManagerLocal = V.h1_2<H0.h_2?> { null }

val AutofillLocal = V.h1_2<i0.b_2?> { null }

/**
 * This local and each other local with a non-null type throws IllegalStateException through
 * missingCompositionLocal when read with no provider.
 */
val AutofillTreeLocal = V.h1_2<i0.g_2> { missingCompositionLocal("LocalAutofillTree") }

val ClipboardManagerLocal = V.h1_2<H0.s0_2> { missingCompositionLocal("LocalClipboardManager") }

val GraphicsContextLocal = V.h1_2<o0.D_2> { missingCompositionLocal("LocalGraphicsContext") }

val DensityLocal = V.h1_2<b1.c_2> { missingCompositionLocal("LocalDensity") }

val FocusManagerLocal = V.h1_2<m0.l_2> { missingCompositionLocal("LocalFocusManager") }

val FontLoaderLocal = V.h1_2<U0.m_2.a_2> { missingCompositionLocal("LocalFontLoader") }

val FontFamilyResolverLocal = V.h1_2<U0.n_2.a_2> { missingCompositionLocal("LocalFontFamilyResolver") }

val HapticFeedbackLocal = V.h1_2<w0.a_2> { missingCompositionLocal("LocalHapticFeedback") }

val InputModeManagerLocal = V.h1_2<x0.b_2> { missingCompositionLocal("LocalInputManager") }

val LayoutDirectionLocal = V.h1_2<b1.l_2> { missingCompositionLocal("LocalLayoutDirection") }

val TextInputServiceLocal = V.h1_2<V0.I_2?> { null }

val SoftwareKeyboardControllerLocal = V.h1_2<H0.p1_2?> { null }

val TextToolbarLocal = V.h1_2<H0.q1_2> { missingCompositionLocal("LocalTextToolbar") }

val UriHandlerLocal = V.h1_2<H0.t1_2> { missingCompositionLocal("LocalUriHandler") }

val ViewConfigurationLocal = V.h1_2<H0.A1_2> { missingCompositionLocal("LocalViewConfiguration") }

val WindowInfoLocal = V.h1_2<H0.E1_2> { missingCompositionLocal("LocalWindowInfo") }

val PointerIconServiceLocal = V.h1_2<A0.z_2?> { null }

/**
 * The factory always returns false, since 0 < 0 never holds.
 */
val DefaultFlag = V.v_2.c { 0 < 0 }
