/*
 * Maps onboarding country DTOs to the app's Country model, keeping only enabled languages and
 * copying their onboarding content and benefits. It derives a two-letter country code from the
 * channel code. Missing currency and endpoint values become empty strings, and the remaining
 * fields are copied across.
 */
package app.story.mapper

import app.models.Benefit
import app.models.Country
import app.models.Language
import app.models.Onboarding
import app.onboarding.BenefitDTO
import app.onboarding.CountryDTO
import app.onboarding.LanguageDTO
import app.onboarding.OnboardingDto
import java.util.Locale

object StoryMapper {
    /**
     * The string is lowercased before the first two characters are taken, so "EN-gb" gives "en"
     * and shorter input is returned whole.
     */
    fun String.toTwoLetterCode(): String = lowercase(Locale.ROOT).take(2)

    fun CountryDTO.toStory(): Country {
        // The last two characters are taken after lowercasing, so a channel code "xx-DE" gives
        // "de" and a code shorter than two characters is kept whole.
        val countryCodeAlpha2 = channelCode.lowercase(Locale.ROOT).takeLast(2)

        // Disabled languages are dropped, so the resulting list is empty when none of them is
        // enabled.
        val languages = this.languages
            .filter { it.isEnabled }
            .map { language ->
                Language(
                    isDefault = language.isDefault,
                    isEnabled = language.isEnabled,
                    isRightToLeft = language.isRightToLeft,
                    saleOverlayURL = language.saleOverlayURL,
                    languageTag = language.languageTag,
                    languageTitle = language.languageTitle,
                    zendeskURL = language.zendeskURL,
                    cmsBaseURL = language.cmsBaseURL,
                    onboarding = language.onboarding?.let { o ->
                        Onboarding(
                            bannerImageURL = o.bannerImageUrl,
                            title = o.title,
                            leadingText = o.leadingText,
                            benefitsList = o.benefitsList.map { b ->
                                Benefit(url = b.url, text = b.text)
                            },
                            trailingText = o.trailingText
                        )
                    }
                )
            }
        // A null currencyCode or synorioRecommendationsManagedEndpointID becomes an empty string,
        // while the languages and the alpha-2 code come from the steps above.
        return Country(
            name = name,
            flagImgURL = flagImgURL,
            baseURL = baseURL,
            channelCode = channelCode,
            searchCriteriaBaseURL = searchCriteriaBaseURL,
            sizingGuideServiceBaseURL = sizingGuideServiceBaseURL,
            countryCodeAlpha2 = countryCodeAlpha2,
            region = region,
            languages = languages,
            branchAttributeiPhoneURL = branchAttributeiPhoneURL,
            isNativeHelpPage = isNativeHelpPage,
            currencyCode = currencyCode ?: "",
            synorioRecommendationsManagedEndpointID = synorioRecommendationsManagedEndpointID ?: "",
            oneTrustDomainIdentifierAndroid = oneTrustDomainIdentifierAndroid,
            isEnabled = isEnabled
        )
    }
}
