/*
 * Renders a notifications onboarding screen from an Onboarding model: a banner image, a title with
 * leading text, one row per benefit, trailing text, and two buttons that hand the user's choice
 * back through callbacks. Screen picks the layout from the configuration's orientation inside
 * AppTheme. Landscape uses TwoPaneContent, where the banner fills the left half. Portrait uses
 * Content, where the banner is the first list item and scrolls away. Both layouts put the content
 * in a weighted LazyColumn with ButtonsRow below it and reuse the same test tags, so tests find
 * the same tags in either orientation. Nothing here holds state.
 */
package app.ui.lazyitems

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.buttons.ClickableText
import app.ui.buttons.TextButton
import app.theme.TabThemeSection as AppTheme
import common.ItemIconImage
import designsystem.AppText
import designsystem.Spacing
import app.models.Benefit
import app.models.Onboarding
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/**
 * Orientation is read from LocalConfiguration on each composition, so a rotation recomposes into
 * the other layout. Any value other than landscape, undefined included, takes the portrait branch.
 */
@Composable
internal fun Screen(
  onboarding: Onboarding,
  onEnableNotificationsClick: () -> Unit,
  onNotNowClick: () -> Unit
) {
  AppTheme {
    // Landscape places the banner beside the scrollable content
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      TwoPaneContent(
        onboarding = onboarding,
        onEnableNotificationsClick = onEnableNotificationsClick,
        onNotNowClick = onNotNowClick,
        padding = Spacing.large
      )
    } else {
      // Spacing.large goes in twice, once as the inset for list items and once for the buttons, so
      // the two can be tuned separately.
      Content(
        onboarding = onboarding,
        onEnableNotificationsClick = onEnableNotificationsClick,
        onNotNowClick = onNotNowClick,
        padding = Spacing.large,
        buttonsPadding = Spacing.large
      )
    }
  }
}

/**
 * The Row splits the width left after safe-drawing insets evenly, giving weight 1f to the banner
 * and 1f to the content column.
 */
@Composable
internal fun TwoPaneContent(
  onboarding: Onboarding,
  onEnableNotificationsClick: () -> Unit,
  onNotNowClick: () -> Unit,
  padding: Dp
) {
  Row(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalAppColors.current.background)
      .windowInsetsPadding(WindowInsets.safeDrawing)
  ) {
    Banner(
      onboarding = onboarding,
      modifier = Modifier
        .fillMaxHeight()
        .weight(1f)
        .testTag("onboarding_banner_image")
    )
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .weight(1f)
        .background(LocalAppColors.current.background)
        .testTag("onboarding_screen_container")
        .padding(horizontal = padding)
    ) {
      // Taking weight 1f gives the list only the height left once ButtonsRow is measured, so the
      // list scrolls inside that space. The top content padding adds Spacing.medium above the
      // Spacing.large that TitleText already applies.
      LazyColumn(
        modifier = Modifier
          .weight(1f)
          .testTag("onboarding_scrollable_content"),
        contentPadding = PaddingValues(top = Spacing.medium),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
      ) {
        // No horizontal padding is passed here because the enclosing Column already insets
        // everything in this pane.
        item {
          TitleText(onboarding)
        }
        // Benefits appear in list order. An empty benefitsList leaves the title block directly
        // above the trailing text, one Spacing.medium apart.
        items(onboarding.benefitsList) { benefit ->
          BenefitItem(
            modifier = Modifier.fillMaxWidth(),
            benefit = benefit
          )
        }
        item {
          TrailingText(onboarding)
        }
      }
      // Below the list, which weight(1f) ends above it, so the buttons stay fixed at the bottom of
      // the pane and cover none of the list.
      ButtonsRow(
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.End),
        onEnableNotificationsClick = onEnableNotificationsClick,
        onNotNowClick = onNotNowClick
      )
    }
  }
}

/**
 * Padding is applied per item rather than on the list, so the banner inside SinglePane can span
 * the full width while every text item stays inset.
 */
@Composable
@JvmName("Content")
internal fun Content(
  onboarding: Onboarding,
  onEnableNotificationsClick: () -> Unit,
  onNotNowClick: () -> Unit,
  padding: Dp,
  buttonsPadding: Dp
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalAppColors.current.background)
      .windowInsetsPadding(WindowInsets.safeDrawing)
      .testTag("onboarding_screen_container")
  ) {
    // There is no contentPadding here, so the first item, the edge-to-edge banner, starts right at
    // the top safe-drawing inset.
    LazyColumn(
      modifier = Modifier
        .weight(1f)
        .fillMaxWidth()
        .testTag("onboarding_scrollable_content"),
      verticalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
      item {
        SinglePane(onboarding, padding)
      }
      // Each benefit is wrapped in a padded Column so its inset matches the title's inset inside
      // SinglePane.
      items(onboarding.benefitsList) { benefit ->
        Column(
          modifier = Modifier.padding(horizontal = padding)
        ) {
          BenefitItem(
            modifier = Modifier.fillMaxWidth(),
            benefit = benefit
          )
        }
      }
      item {
        Box(
          modifier = Modifier.padding(horizontal = padding)
        ) {
          TrailingText(onboarding)
        }
      }
    }
    ButtonsRow(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = buttonsPadding),
      onEnableNotificationsClick = onEnableNotificationsClick,
      onNotNowClick = onNotNowClick
    )
  }
}

/**
 * Sample model with three benefits. The asterisk ending the second benefit's text is the one the
 * trailing text's footnote refers to.
 */
private val previewOnboarding = Onboarding(
  bannerImageURL = "https://cdn.acme.example/apps/onboarding/acme/onboarding_banner_au_en.png",
  title = "Get Updates on the Acme Sale and VIP",
  leadingText = "Enable push notifications to get updates on:",
  benefitsList = listOf(
    Benefit(
      url = "https://cdn.acme.example/apps/onboarding/acme/icon1_gb_en.png",
      text = "The Acme Sale and VIP"
    ),
    Benefit(
      url = "https://cdn.acme.example/apps/onboarding/acme/icon2_gb_en.png",
      text = "Order tracking and account updates*"
    ),
    Benefit(
      url = "https://cdn.acme.example/apps/onboarding/acme/icon3_gb_en.png",
      text = "New Collections and the latest brands launched on Acme"
    )
  ),
  trailingText = "*Functionality coming soon"
)

/**
 * Stacks the primary button above an underlined, centred link. It adds Spacing.large above and
 * below and Spacing.medium between them, and both fill the width left by the caller's modifier.
 * The callbacks pass through unchanged, so the caller decides what each choice does.
 */
@Composable
internal fun ButtonsRow(
  modifier: Modifier,
  onEnableNotificationsClick: () -> Unit,
  onNotNowClick: () -> Unit
) {
  Column(
    modifier = modifier
      .padding(vertical = Spacing.large)
      .testTag("onboarding_buttons_container"),
    verticalArrangement = Arrangement.spacedBy(Spacing.medium)
  ) {
    TextButton(
      modifier = Modifier.fillMaxWidth().testTag("enable_notifications_button"),
      onClick = onEnableNotificationsClick,
      text = stringResource(R.string.onboarding_enable_notifications_button)
    )
    ClickableText(
      modifier = Modifier.fillMaxWidth().testTag("not_now_button"),
      text = stringResource(R.string.onboarding_not_now_button),
      textDecoration = TextDecoration.Underline,
      style = LocalAppTypography.current.link,
      textAlign = TextAlign.Center,
      onClick = onNotNowClick
    )
  }
}

/**
 * Places a 44 dp icon and the benefit text side by side, vertically centred and Spacing.small
 * apart. Every test tag is built from benefit.text: a benefit "Order tracking" gets
 * "benefit_item_Order tracking", so two benefits with equal text get equal tags.
 */
@Composable
internal fun BenefitItem(
  modifier: Modifier,
  benefit: Benefit
) {
  val description = benefit.text
  Row(
    modifier = modifier.testTag("benefit_item_$description"),
    horizontalArrangement = Arrangement.spacedBy(Spacing.small),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Every icon gets the same resource content description, not the benefit's own text.
    ItemIconImage(
      imageUrl = benefit.url,
      contentDescription = stringResource(R.string.onboarding_icon_description),
      imageTag = "onboarding_benefit",
      modifier = Modifier
        .size(44.dp)
        .testTag("benefit_item_icon_$description")
    )
    AppText(
      text = benefit.text,
      style = LocalAppTypography.current.body,
      modifier = modifier.testTag("benefit_item_text_$description"),
      color = LocalAppColors.current.textPrimary
    )
  }
}

/**
 * Shows the banner URL cropped into a 4:3 box added to the caller's modifier. In this file only
 * TwoPaneContent calls it, and that caller supplies the test tag.
 */
@Composable
internal fun Banner(
  onboarding: Onboarding,
  modifier: Modifier
) {
  ItemIconImage(
    imageUrl = onboarding.bannerImageURL,
    contentDescription = stringResource(R.string.onboarding_banner_description),
    imageTag = "onboarding_banner",
    modifier = modifier.aspectRatio(4f / 3f),
    contentScale = ContentScale.Crop
  )
}

/**
 * This is the portrait header item: a full-width 4:3 banner scaled with FillWidth, then the title
 * block inset by padding. The image reuses the landscape banner's test tag.
 */
@Composable
@JvmName("SinglePane")
internal fun SinglePane(onboarding: Onboarding, padding: Dp) {
  Column(
    verticalArrangement = Arrangement.spacedBy(Spacing.medium)
  ) {
    ItemIconImage(
      imageUrl = onboarding.bannerImageURL,
      contentDescription = stringResource(R.string.onboarding_banner_description),
      imageTag = "onboarding_single_pane",
      modifier = Modifier
        .fillMaxWidth()
        .testTag("onboarding_banner_image")
        .aspectRatio(4f / 3f),
      contentScale = ContentScale.FillWidth
    )
    TitleText(onboarding, Modifier.padding(horizontal = padding))
  }
}

/**
 * The caller's modifier is applied before the Spacing.large top padding, so horizontal padding
 * from SinglePane wraps the whole block. The title and leading text sit Spacing.medium apart.
 */
@Composable
internal fun TitleText(onboarding: Onboarding, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
      .padding(top = Spacing.large),
    verticalArrangement = Arrangement.spacedBy(Spacing.medium)
  ) {
    AppText(
      text = onboarding.title,
      style = LocalAppTypography.current.title,
      modifier = Modifier.testTag("onboarding_title"),
      color = LocalAppColors.current.textPrimary
    )
    AppText(
      text = onboarding.leadingText,
      style = LocalAppTypography.current.body,
      modifier = Modifier.testTag("onboarding_leading_text"),
      color = LocalAppColors.current.textPrimary
    )
  }
}

/**
 * This composable takes no modifier, so callers inset it by wrapping it, as Content does with a
 * padded Box.
 */
@Composable
internal fun TrailingText(onboarding: Onboarding) {
  AppText(
    text = onboarding.trailingText,
    style = LocalAppTypography.current.caption,
    modifier = Modifier.testTag("onboarding_trailing_text"),
    color = LocalAppColors.current.textPrimary
  )
}
