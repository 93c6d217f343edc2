/*
 * Nests three enums: analytics modes, analytics actions and analytics types.
 */
package com.torritra.analytics

class AnalyticsEnum {
    enum class AnalyticsModeEnum { AMPLITUDE, TORRITRA }

    enum class TorritraAnalyticsActionEnum { PDFDOWNLOAD }

    enum class TorritraAnalyticsTypeEnum { EXHIBITOR }
}
