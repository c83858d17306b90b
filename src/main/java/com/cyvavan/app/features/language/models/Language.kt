/*
 * Wraps a language code string and maps it to a display-name string resource and a flag drawable
 * resource. Both lookups compare the code exactly against the same set of lowercase codes, so
 * matching is case-sensitive. Any code outside that set falls back to the English name and the
 * English flag.
 */
package com.cyvavan.app.features.language.models

import com.cyvavan.app.R

@JvmInline
value class Language(val code: String) {
    companion object {
        private const val EN_LANG = "en"
        private const val ET_LANG = "et"
        private const val LV_LANG = "lv"
        private const val LT_LANG = "lt"
        private const val SL_LANG = "sl"
        private const val DE_LANG = "de"
        private const val FR_LANG = "fr"
        private const val IT_LANG = "it"
        private const val ES_LANG = "es"
        private const val PT_LANG = "pt"
        private const val NL_LANG = "nl"
        private const val TR_LANG = "tr"
        private const val NO_LANG = "no"
        private const val PL_LANG = "pl"
        private const val SV_LANG = "sv"
        private const val HR_LANG = "hr"
        private const val SR_LANG = "sr"
        private const val RO_LANG = "ro"
        private const val RU_LANG = "ru"
        private const val HU_LANG = "hu"
        private const val FI_LANG = "fi"
    }

    /**
     * Example: Language("de") gives de_language_name, while Language("DE") or Language("xx")
     * matches no branch and gives en_language_name through else.
     */
    fun getNameId(): Int {
        return when (code) {
            EN_LANG -> R.string.en_language_name
            ET_LANG -> R.string.et_language_name
            LV_LANG -> R.string.lv_language_name
            LT_LANG -> R.string.lt_language_name
            SL_LANG -> R.string.sl_language_name
            DE_LANG -> R.string.de_language_name
            FR_LANG -> R.string.fr_language_name
            IT_LANG -> R.string.it_language_name
            ES_LANG -> R.string.es_language_name
            PT_LANG -> R.string.pt_language_name
            NL_LANG -> R.string.nl_language_name
            TR_LANG -> R.string.tr_language_name
            NO_LANG -> R.string.no_language_name
            PL_LANG -> R.string.pol_language_name
            SV_LANG -> R.string.sv_language_name
            HR_LANG -> R.string.hr_language_name
            SR_LANG -> R.string.sr_language_name
            RO_LANG -> R.string.ro_language_name
            RU_LANG -> R.string.ru_language_name
            HU_LANG -> R.string.hu_language_name
            FI_LANG -> R.string.fi_language_name
            else -> R.string.en_language_name
        }
    }

    /**
     * This must cover the same codes as getNameId. A code listed in only one of them shows its own
     * name with the English flag, or the English name with its own flag.
     */
    fun getIconId(): Int {
        return when (code) {
            EN_LANG -> R.drawable.ic_flag_en
            ET_LANG -> R.drawable.ic_flag_et
            LV_LANG -> R.drawable.ic_flag_lv
            LT_LANG -> R.drawable.ic_flag_lt
            SL_LANG -> R.drawable.ic_flag_sl
            DE_LANG -> R.drawable.ic_flag_de
            FR_LANG -> R.drawable.ic_flag_fu
            IT_LANG -> R.drawable.ic_flag_it
            ES_LANG -> R.drawable.ic_flag_es
            PT_LANG -> R.drawable.ic_flag_pt
            NL_LANG -> R.drawable.ic_flag_nl
            TR_LANG -> R.drawable.ic_flag_tr
            NO_LANG -> R.drawable.ic_flag_no
            PL_LANG -> R.drawable.ic_flag_pol
            SV_LANG -> R.drawable.ic_flag_sv
            HR_LANG -> R.drawable.ic_flag_hr
            SR_LANG -> R.drawable.ic_flag_sr
            RO_LANG -> R.drawable.ic_flag_ro
            RU_LANG -> R.drawable.ic_flag_ru
            HU_LANG -> R.drawable.ic_flag_hu
            FI_LANG -> R.drawable.ic_flag_fi
            else -> R.drawable.ic_flag_en
        }
    }
}
