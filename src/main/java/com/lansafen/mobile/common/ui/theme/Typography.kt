/*
 * Builds the app's text composables on two cores: StyledText draws plain or annotated text through
 * Material Text, and TextSpanned draws annotated text through ClickableText and sends taps to a
 * SpanClickListener. The named wrappers below fix a size and weight and forward the rest, so a
 * style change belongs in a wrapper and a rendering change in a core. Spacing is passed as a
 * Float, with NaN meaning unset, and wrappers that take a TextUnit convert it before calling
 * StyledText. The spanned wrappers bypass StyledText, so word spacing, letter spacing and minLines
 * do not reach them.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener

/*
 * The app's text styles, all in the Open Sans family (fontFamily). Sizes and weights follow the
 * samples of TypographyTestScreenContent: page header 20 bold, headline 1 14 bold, headline 2 14
 * semibold, subtitle 1 12 semibold, body 1 12 regular, caption 10 regular, overline 6 regular.
 */

/** Plain text in the app font; letterSpacing is in sp, wordSpacing in em added to each space. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    letterSpacing: Float = Float.NaN,
    wordSpacing: Float = Float.NaN,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textMotion: TextMotion? = null,
) {
    // Wraps text in an AnnotatedString without spans and forwards every argument, so plain and
    // annotated text share one rendering path. This overload has no minLines or fontFamily
    // parameter, so it always gets one minimum line and the theme fontFamily. TextBody1 calls the
    // annotated overload itself so that it can pass minLines.
    StyledText(
        modifier = modifier, annotatedText = AnnotatedString(text), color = color, fontSize = fontSize,
        fontWeight = fontWeight, fontStyle = fontStyle, textDecoration = textDecoration,
        letterSpacing = letterSpacing, wordSpacing = wordSpacing, maxLines = maxLines, softWrap = softWrap,
        overflow = overflow, textAlign = textAlign, lineHeight = lineHeight, onTextLayout = onTextLayout,
        textMotion = textMotion,
    )
}

/** Annotated text in the app font: the spans of [annotatedText] draw over the given style. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    letterSpacing: Float = Float.NaN,
    wordSpacing: Float = Float.NaN,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    minLines: Int = 1,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textMotion: TextMotion? = null,
    fontFamily: FontFamily? = com.lansafen.mobile.common.ui.theme.fontFamily,
) {
    // Word spacing works by giving each space character its own letterSpacing span of wordSpacing
    // em, which widens only the gaps between words. NaN (the default) and 0 return the input
    // unchanged, without copying it. For example, "Buy now" with wordSpacing 0.5 gets one span on
    // index 3, so that space takes 0.5em of letter spacing in place of the base value passed to
    // Text. Only the plain space character is matched; tabs and no-break spaces keep their normal
    // width.
    val spaced = if (wordSpacing.isNaN() || wordSpacing == 0f) annotatedText else
        AnnotatedString.Builder(annotatedText).apply {
            // The Builder copies the existing spans and annotations of annotatedText. The indexes
            // come from its text, so each range [i, i + 1) covers exactly one space.
            annotatedText.text.forEachIndexed { i, c ->
                if (c == ' ') addStyle(androidx.compose.ui.text.SpanStyle(letterSpacing = wordSpacing.em), i, i + 1)
            }
        }.toAnnotatedString()
    // A NaN letterSpacing becomes Unspecified, which leaves the style's spacing in effect; any
    // other value is read as sp, so 0.2f gives 0.2.sp. textMotion goes in through style because
    // Text has no parameter for it, and a null value keeps the default motion.
    Text(
        text = spaced,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (letterSpacing.isNaN()) TextUnit.Unspecified else letterSpacing.sp,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = TextStyle(textMotion = textMotion),
    )
}

/**
 * Annotated text whose taps go to [listener]: WEB_PAGE spans to onWebPageSpan, CLICKABLE spans to
 * onClickableSpan, and a tap outside any span to onClick.
 */
@Suppress("DEPRECATION")
@Composable
fun TextSpanned(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = com.lansafen.mobile.common.ui.theme.fontFamily,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    listener: SpanClickListener,
) {
    // ClickableText reads its colour only from its TextStyle, so an unspecified colour is resolved
    // here to the current content colour. Without this, spanned text would not follow the
    // surrounding content colour by default.
    val textColor = color.takeOrElse { LocalContentColor.current }
    // All styling goes into one TextStyle, and a null textAlign becomes TextAlign.Unspecified. The
    // click handler is built from the same AnnotatedString that is laid out, so the character
    // offset ClickableText reports for a tap indexes that text and its annotations. No
    // letterSpacing, wordSpacing or minLines reach this path.
    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = textColor, fontSize = fontSize, lineHeight = lineHeight, fontWeight = fontWeight,
            fontStyle = fontStyle, fontFamily = fontFamily, textAlign = textAlign ?: TextAlign.Unspecified,
        ),
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = TextSpannedClickHandler(text, listener),
    )
}

/**
 * Returns the receiver unless it is Color.Unspecified, and only in that case runs block. Because
 * the function is inline, block can read a composition local such as LocalContentColor inside the
 * composable caller.
 */
private inline fun Color.takeOrElse(block: () -> Color) = if (this != Color.Unspecified) this else block()

/**
 * Callers cannot change the size or weight. Only colour, line limits, wrapping, overflow,
 * alignment and the layout callback pass through.
 */
@Composable
fun TextPageHeader(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold,
    maxLines = maxLines, softWrap = softWrap, overflow = overflow, textAlign = textAlign, onTextLayout = onTextLayout)

/**
 * Unlike the fixed headers, size and weight here are defaults that a caller may override.
 * letterSpacing is passed on only when it is in sp: 1.sp becomes 1f, while an em or unspecified
 * value becomes NaN and is dropped. lineHeight goes the other way: it is a Float read as sp, with
 * NaN meaning unset, so 20f gives 20.sp.
 */
@Composable
fun TextHeadline(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: Float = Float.NaN,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textMotion: TextMotion? = null,
) = StyledText(modifier = modifier, text = text, color = color, fontSize = fontSize, fontWeight = fontWeight,
    letterSpacing = if (letterSpacing.isSp) letterSpacing.value else Float.NaN,
    lineHeight = if (lineHeight.isNaN()) TextUnit.Unspecified else lineHeight.sp, fontStyle = fontStyle,
    textDecoration = textDecoration, overflow = overflow, softWrap = softWrap, maxLines = maxLines,
    textAlign = textAlign, onTextLayout = onTextLayout, textMotion = textMotion)

/**
 * Defaults to 14sp bold, but fontSize and fontWeight can be overridden; a null fontWeight leaves
 * the weight unset rather than bold.
 */
@Composable
fun TextHeadline1(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    fontStyle: FontStyle = FontStyle.Normal,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
) = StyledText(modifier = modifier, text = text, color = color, fontSize = fontSize, fontWeight = fontWeight,
    fontStyle = fontStyle, softWrap = softWrap, maxLines = maxLines, textAlign = textAlign,
    onTextLayout = onTextLayout, overflow = overflow)

/**
 * Fixed at 14sp normal weight. There is no overflow or alignment parameter, so overflow clips and
 * alignment stays unset.
 */
@Composable
fun TextHeadline1Normal(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle = FontStyle.Normal,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 14.sp, fontWeight = FontWeight.Normal,
    fontStyle = fontStyle, softWrap = softWrap, maxLines = maxLines, onTextLayout = onTextLayout)

/**
 * Same size and weight as TextHeadline2, but it takes overflow where TextHeadline2 takes
 * textAlign.
 */
@Composable
fun TextHeadline1SemiBold(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle = FontStyle.Normal,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
    fontStyle = fontStyle, softWrap = softWrap, maxLines = maxLines, onTextLayout = onTextLayout, overflow = overflow)

/**
 * Fixed at 14sp semibold with no overflow parameter, so long text is clipped.
 */
@Composable
fun TextHeadline2(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle = FontStyle.Normal,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
    fontStyle = fontStyle, softWrap = softWrap, maxLines = maxLines, textAlign = textAlign, onTextLayout = onTextLayout)

/**
 * Fixed at 16sp bold, with overflow but no alignment or font style parameter.
 */
@Composable
fun TextHeadline3(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold,
    maxLines = maxLines, softWrap = softWrap, overflow = overflow, onTextLayout = onTextLayout)

/**
 * Semibold by default, but fontWeight can be changed, unlike in TextSubtitle1; both overloads
 * render at 12sp.
 */
@Composable
fun TextSubtitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.SemiBold,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 12.sp, fontWeight = fontWeight,
    maxLines = maxLines, onTextLayout = onTextLayout)

/**
 * The annotated counterpart with the same defaults, for mixing styles within one subtitle.
 */
@Composable
fun TextSubtitle(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.SemiBold,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, annotatedText = annotatedText, color = color, fontSize = 12.sp,
    fontWeight = fontWeight, maxLines = maxLines, onTextLayout = onTextLayout)

/**
 * Fixed at 12sp semibold, and it adds overflow, which TextSubtitle lacks.
 */
@Composable
fun TextSubtitle1(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
    maxLines = maxLines, overflow = overflow, onTextLayout = onTextLayout)

/**
 * The bold counterpart of TextSubtitle1, with the same parameters.
 */
@Composable
fun TextSubtitle1Bold(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold,
    maxLines = maxLines, overflow = overflow, onTextLayout = onTextLayout)

/**
 * TextBody renders at 14sp, while TextBody1 is the 12sp body. Weight, style, decoration and
 * alignment can be adjusted.
 */
@Composable
fun TextBody(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 14.sp, fontWeight = fontWeight,
    fontStyle = fontStyle, textDecoration = textDecoration, textAlign = textAlign, maxLines = maxLines,
    softWrap = softWrap, overflow = overflow, onTextLayout = onTextLayout)

/**
 * The annotated TextBody takes minLines but not textAlign, the reverse of the String overload.
 */
@Composable
fun TextBody(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, annotatedText = annotatedText, color = color, fontSize = 14.sp,
    fontWeight = fontWeight, fontStyle = fontStyle, textDecoration = textDecoration, maxLines = maxLines,
    minLines = minLines, softWrap = softWrap, overflow = overflow, onTextLayout = onTextLayout)

/**
 * Builds the AnnotatedString itself and calls the annotated StyledText, because the String
 * StyledText has no minLines parameter to carry it through.
 */
@Composable
fun TextBody1(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    minLines: Int = 1,
) = StyledText(modifier = modifier, annotatedText = AnnotatedString(text), color = color, fontSize = 12.sp,
    fontWeight = FontWeight.Normal, textDecoration = textDecoration, textAlign = textAlign, maxLines = maxLines,
    softWrap = softWrap, overflow = overflow, onTextLayout = onTextLayout, minLines = minLines)

/**
 * The same 12sp normal style for annotated text; this overload takes no textAlign.
 */
@Composable
fun TextBody1(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, annotatedText = annotatedText, color = color, fontSize = 12.sp,
    fontWeight = FontWeight.Normal, textDecoration = textDecoration, maxLines = maxLines, minLines = minLines,
    softWrap = softWrap, overflow = overflow, onTextLayout = onTextLayout)

/**
 * Fixed at 12sp normal italic. Only colour and the layout callback vary, so wrapping and line
 * limits stay at their defaults.
 */
@Composable
fun TextBody1Italic(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Italic, onTextLayout = onTextLayout)

/**
 * TextSpanned has no minLines, so here minLines only raises the line limit: maxLines 1 with
 * minLines 2 passes 2, and the default minLines of 1 leaves maxLines as given. Short text is still
 * not padded out to minLines lines.
 */
@Composable
fun TextBody1Spanned(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontFamily: FontFamily = com.lansafen.mobile.common.ui.theme.fontFamily,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    spanClickListener: SpanClickListener,
) = TextSpanned(modifier = modifier.then(Modifier), text = annotatedText, color = color, fontSize = 12.sp,
    fontWeight = fontWeight, fontStyle = fontStyle, fontFamily = fontFamily, overflow = overflow,
    softWrap = softWrap, maxLines = maxLines.coerceAtLeast(minLines), onTextLayout = onTextLayout,
    listener = spanClickListener)

/**
 * Wraps text as an AnnotatedString and delegates to the annotated TextCaption, so both overloads
 * share its letterSpacing conversion.
 */
@Composable
fun TextCaption(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign? = null,
) = TextCaption(modifier = modifier, text = AnnotatedString(text), color = color, fontWeight = fontWeight,
    fontStyle = fontStyle, textDecoration = textDecoration, maxLines = maxLines, softWrap = softWrap,
    overflow = overflow, letterSpacing = letterSpacing, onTextLayout = onTextLayout, textAlign = textAlign)

/**
 * letterSpacing is forwarded only when it is in sp: 0.5.sp gives 0.5f, and an em or unspecified
 * value becomes NaN and is ignored.
 */
@Composable
fun TextCaption(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
) = StyledText(modifier = modifier, annotatedText = text, color = color, fontSize = 10.sp, fontWeight = fontWeight,
    fontStyle = fontStyle, textDecoration = textDecoration, textAlign = textAlign, softWrap = softWrap,
    maxLines = maxLines, letterSpacing = if (letterSpacing.isSp) letterSpacing.value else Float.NaN,
    onTextLayout = onTextLayout, overflow = overflow)

/**
 * Delegates to the annotated overload. Neither overload takes softWrap, so caption text always
 * wraps.
 */
@Composable
fun TextCaptionSemiBold(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle = FontStyle.Normal,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = TextCaptionSemiBold(modifier = modifier, text = AnnotatedString(text), color = color,
    textDecoration = textDecoration, letterSpacing = letterSpacing, fontStyle = fontStyle, textAlign = textAlign,
    onTextLayout = onTextLayout, maxLines = maxLines, overflow = overflow)

/**
 * Goes through TextCaption with a semibold weight, so the size and the letterSpacing rule come
 * from there.
 */
@Composable
fun TextCaptionSemiBold(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle = FontStyle.Normal,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = TextCaption(modifier = modifier, text = text, color = color, fontWeight = FontWeight.SemiBold,
    fontStyle = fontStyle, textDecoration = textDecoration, textAlign = textAlign, maxLines = maxLines,
    letterSpacing = letterSpacing, onTextLayout = onTextLayout, overflow = overflow)

/**
 * A 10sp caption that reports taps; it cannot take letterSpacing or minLines, which only the
 * StyledText path supports.
 */
@Composable
fun TextCaptionSpanned(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    fontStyle: FontStyle = FontStyle.Normal,
    fontFamily: FontFamily? = com.lansafen.mobile.common.ui.theme.fontFamily,
    fontWeight: FontWeight? = FontWeight.Normal,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    spanClickListener: SpanClickListener,
) = TextSpanned(modifier = modifier, text = text, color = color, fontSize = 10.sp, fontWeight = fontWeight,
    fontStyle = fontStyle, fontFamily = fontFamily, textAlign = textAlign, overflow = overflow, softWrap = softWrap,
    maxLines = maxLines, onTextLayout = onTextLayout, listener = spanClickListener)

/**
 * Fixed at 10sp semibold with a line through the text; only colour and the layout callback can be
 * set.
 */
@Composable
fun TextCaptionStrikethrough(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
    textDecoration = TextDecoration.LineThrough, onTextLayout = onTextLayout)

/**
 * Renders at a base of 6sp; weight, style and decoration can be set.
 */
@Composable
fun TextOverline(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 6.sp, fontWeight = fontWeight,
    fontStyle = fontStyle, textDecoration = textDecoration, maxLines = maxLines, softWrap = softWrap,
    overflow = overflow, onTextLayout = onTextLayout)

/** The overline style one step larger (8sp), for prices and labels. */
@Composable
fun TextOverlinePlus(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(modifier = modifier, text = text, color = color, fontSize = 8.sp, fontWeight = fontWeight,
    fontStyle = fontStyle, textDecoration = textDecoration, maxLines = maxLines, softWrap = softWrap,
    overflow = overflow, onTextLayout = onTextLayout)

/**
 * Passes its arguments to TextOverlinePlus by position, so they must follow that function's
 * parameter order; only the semibold default differs.
 */
@Composable
fun TextOverlinePlusSemiBold(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.SemiBold,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = TextOverlinePlus(modifier, text, color, fontWeight, fontStyle, textDecoration, maxLines, softWrap, overflow, onTextLayout)

/**
 * Also passes arguments by position. Line-through is only the default, so a caller can pass
 * another decoration.
 */
@Composable
fun TextOverlinePlusStrikethrough(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration = TextDecoration.LineThrough,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = TextOverlinePlus(modifier, text, color, fontWeight, fontStyle, textDecoration, maxLines, softWrap, overflow, onTextLayout)

/**
 * Unlike the other spanned wrappers, this one takes size as a parameter, 8sp by default. An
 * unspecified colour falls back to the content colour inside TextSpanned.
 */
@Composable
fun TextOverlinePlusSpanned(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 8.sp,
    fontStyle: FontStyle = FontStyle.Normal,
    fontFamily: FontFamily = com.lansafen.mobile.common.ui.theme.fontFamily,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    listener: SpanClickListener,
) = TextSpanned(modifier = modifier, text = text, color = color, fontSize = fontSize, fontWeight = fontWeight,
    fontStyle = fontStyle, fontFamily = fontFamily, textAlign = textAlign, softWrap = softWrap, maxLines = maxLines,
    onTextLayout = onTextLayout, listener = listener)
