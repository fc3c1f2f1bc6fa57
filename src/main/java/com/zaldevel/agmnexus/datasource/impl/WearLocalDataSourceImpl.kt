/*
 * Supplies locale-dependent text for dials and world clocks, and fetches the files a DIY dial
 * needs. Language handling rests on two mirrored tables: getDialLanguageId turns the default
 * locale into a numeric id, parseLocalizedName uses that id as the key into a dial's i18nText
 * JSON, and getLanguageCode turns an id back into a language code. World-clock cities come from a
 * fixed table of id, name resource and zone id. getWorldClockCities turns that table into
 * filtered, sorted and optionally letter-grouped WorldClockBean lists, and getWorldClockCityName
 * resolves one id, optionally in another language. For a DIY dial, downloadInfoRes records the
 * resource files already present under the dial's directory, then either hands the missing URLs to
 * addDownloadTask or reports completion at once.
 */
package com.zaldevel.agmnexus.datasource.impl

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PinyinUtils
import com.zaldevel.agmnexus.utils.UrlPathCache
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.bean.WorldClockBean
import app.repository.DialRepository
import java.io.File
import java.text.Collator
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Implements DialRepository on top of an Android Context, which supplies string resources, the
 * resource configuration and the letter-index check. The Context is held for this object's whole
 * lifetime, so an Activity passed in stays reachable as long as this instance does.
 */
class WearLocalDataSourceImpl(private val context: Context) : DialRepository {
    /**
     * Log tag, the class's simple name, used when addDownloadTask logs the task count.
     */
    internal val TAG = WearLocalDataSourceImpl::class.java.simpleName

    /**
     * Picks a display name by the dialTypeId string. Ids "-1", "10" and "11" always use a fixed
     * string resource and ignore i18nText. Ids "1" to "7" prefer the entry in item.i18nText for
     * the current language id and fall back to their own resource. Any other value gives an empty
     * string.
     */
    override fun getDialTypeName(item: DialCenterListResponse.Data): String {
        // dialTypeId is compared as an exact string, so "01" or " 1" matches no branch and ends in
        // the empty-string case.
        return when(item.dialTypeId){
            "-1"->{
                context.getString(2131886516)
            }
            "10"->{
                context.getString(2131886487)
            }
            "11"->{
                context.getString(2131886488)
            }
            "1"->{
                // Example: with a French default locale and i18nText {"21":"Sport"},
                // getDialLanguageId gives "21" and the result is "Sport". With a German locale the
                // key "19" is missing, so this resource string is returned instead.
                parseLocalizedName(item.i18nText, context.getString(2131886486))
            }
            "2"->{
                parseLocalizedName(item.i18nText, context.getString(2131886489))
            }
            "3"->{
                parseLocalizedName(item.i18nText, context.getString(2131886490))
            }
            "4"->{
                parseLocalizedName(item.i18nText, context.getString(2131886491))
            }
            "5"->{
                parseLocalizedName(item.i18nText, context.getString(2131886492))
            }
            "6"->{
                parseLocalizedName(item.i18nText, context.getString(2131886493))
            }
            "7"->{
                parseLocalizedName(item.i18nText, context.getString(2131886494))
            }
            else->{
                // The explicit return leaves the function with an empty string, the same value the
                // when expression would produce here.
                return ""
            }
        }
    }

    /**
     * Returns the name for the current language from a JSON object keyed by language id. Null or
     * empty input returns defString without parsing. A parse error is printed and also ends in
     * defString, so callers always receive a non-null string.
     */
    private fun parseLocalizedName(jsonString: String?, defString: String): String {
        if (null == jsonString || jsonString.isEmpty()) return defString

        try {
            // Input that is not a JSON object, such as a bare word or an array, cannot be turned
            // into a map, and the exception lands in the catch below.
            val any = GsonUtils.fromJson(
                jsonString,
                MutableMap::class.java
            )
            // The JSON is expected to be a flat object of language key to name. The key comes from
            // getDialLanguageId(), not from Locale, so both must use the same key scheme.
            val name = (any as Map<String, String>)[getDialLanguageId()]
            // A well-formed object that has no entry for the current id yields null here, which
            // also falls back to the default.
            return name ?: defString
        } catch (e: Exception) {
            // The exception is only printed, not rethrown, so execution continues to the default
            // return below.
            e.printStackTrace()
        }
        return defString
    }

    /**
     * Maps the device language to the numeric language id, as a string, that getLanguageCode reads
     * back. For example, "fr" gives "21", and getLanguageCode(21) gives "fr" again. The first
     * matching branch wins, so each language must appear only once above the fallback.
     */
    override fun getDialLanguageId():String{
        // Read on every call and never cached, so a change of the default locale takes effect on
        // the next call. Only the language part is compared, except for Chinese, which also reads
        // the country.
        val language = Locale.getDefault().language
        if (language == "sq") {
            return "1"
        }
        if (language == "ar") {
            return "2"
        }
        if (language == "am") {
            return "3"
        }

        // Ids are not contiguous. For example, 4 to 6 and 10 to 15 have no language in this
        // method, and getLanguageCode turns 4, 5 and 6 into English.
        if (language == "be") {
            return "7"
        }
        if (language == "bg") {
            return "8"
        }
        if (language == "pl") {
            return "9"
        }

        if (language == "fa") {
            return "16"
        }

        if (language == "da") {
            return "18"
        }

        // The Locale constants used in this method are compared only by their language codes, so
        // any German locale, whatever its country, gives "19".
        if (language == Locale.GERMAN.language) {
            return "19"
        }
        if (language == "ru") {
            return "20"
        }

        if (language == Locale.FRENCH.language) {
            return "21"
        }
        if (language == "tl") {
            return "22"
        }
        if (language == "fi") {
            return "23"
        }

        if (language == "km") {
            return "24"
        }
        if (language == "ka") {
            return "25"
        }

        // Ids 26 to 31 and 42 to 47 are gaps as well. The numbering is shared with getLanguageCode
        // and with the keys stored in i18nText, so an existing number must not be moved to another
        // language.
        if (language == "gu") {
            return "32"
        }
        if (language == "kk") {
            return "33"
        }

        if (language == Locale.KOREAN.language) {
            return "35"
        }
        if (language == "nl") {
            return "36"
        }
        if (language == "gl") {
            return "37"
        }
        if (language == "ca") {
            return "38"
        }
        if (language == "cs") {
            return "39"
        }
        if (language == "kn") {
            return "40"
        }


        // Ids 48 and 53 are never returned by this method, although getLanguageCode lists them as
        // English.
        if (language == "hr") {
            return "41"
        }
        if (language == "sr") {
            return "49"
        }

        if (language == "lo") {
            return "50"
        }
        if (language == "rw") {
            return "51"
        }
        if (language == "ro") {
            return "52"
        }

        if (language == "mr") {
            return "54"
        }

        if (language == "ml") {
            return "55"
        }
        if (language == "ms") {
            return "56"
        }
        if (language == "mn") {
            return "57"
        }
        if (language == "bn") {
            return "64"
        }
        if (language == "my") {
            return "65"
        }
        if (language == "zu") {
            return "67"
        }
        if (language == "ne") {
            return "68"
        }
        if (language == "nb") {
            return "69"
        }
        // Portuguese in any region, such as pt_BR or pt_PT, gives the same id because only the
        // language code is compared.
        if (language == "pt") {
            return "70"
        }
        if (language == Locale.JAPANESE.language) {
            return "71"
        }

        if (language == "sv") {
            return "72"
        }
        if (language == "sr") {
            return "73"
        }

        if (language == "si") {
            return "80"
        }

        if (language == "sk") {
            return "81"
        }
        if (language == "so") {
            return "82"
        }
        if (language == "tg") {
            return "83"
        }
        if (language == "te") {
            return "84"
        }
        if (language == "ta") {
            return "85"
        }
        if (language == "th") {
            return "86"
        }
        if (language == "tr") {
            return "87"
        }
        if (language == "ur") {
            return "88"
        }
        if (language == "uk") {
            return "89"
        }

        if (language == "uz") {
            return "96"
        }

        if (language == "es") {
            return "97"
        }
        if (language == "el") {
            return "98"
        }
        if (language == "hu") {
            return "99"
        }
        if (language == "ig") {
            return "100"
        }
        if (language == Locale.ITALIAN.language) {
            return "101"
        }
        if (language == "hi") {
            return "102"
        }
        // Indonesian and Hebrew are matched under the codes "in" and "iw". getLanguageCode returns
        // these same codes for 103 and 114, so the two tables stay aligned.
        if (language == "in") {
            return "103"
        }
        // English of any country, such as en_US or en_GB, gives "104".
        if (language == Locale.ENGLISH.language) {
            return "104"
        }
        if (language == "vi") {
            return "105"
        }
        // Any Chinese locale ends here. Only country "CN" gives "113", and "zh_TW" or "zh_HK" give
        // "112". getLanguageCode maps both ids back to "zh".
        if (language == Locale.CHINA.language) {
            // TextUtils.equals compares case-sensitively. Locale keeps country codes in upper
            // case, so zh_CN matches "CN" here.
            return if (TextUtils.equals(Locale.getDefault().country, "CN")) "113" else "112"
        }

        // Hebrew comes after Chinese in this chain. Order only matters when two branches test the
        // same code.
        if (language == "iw") {
            return "114"
        }
        if (language == "lt") {
            return "115"
        }
        if (language == "lv") {
            return "116"
        }
        if (language == "et") {
            return "117"
        }
        if (language == "sl") {
            return "118"
        }
        return Locale.ENGLISH.language
    }

    /**
     * Inverse of getDialLanguageId: numeric language id to language code. Ids 4, 5, 6, 17, 34,
     * 48 and 53, null, and any unknown id all give "en". Ids 66, 112 and 113 all give "zh", and
     * ids 49 and 73 both give "sr", so these ids do not round-trip to a single id.
     */
    override fun getLanguageCode(languageId: Int?): String {
        // Branches written with a leading + apply unary plus to an Int literal, so +4 matches
        // exactly the id 4. The sign has no effect on the lookup.
        return when (languageId) {
            1 -> "sq" //阿尔巴尼亚语
            2 -> "ar" //阿拉伯语
            3 -> "am" //阿姆哈拉语
            +4 -> Locale.ENGLISH.language
            +5 -> Locale.ENGLISH.language
            +6 -> Locale.ENGLISH.language
            +7 -> "be" //白罗斯语
            +8 -> "bg" //保加利亚语
            +9 -> "pl" //波兰语
            +16 -> "fa" //波斯语
            +17 -> Locale.ENGLISH.language
            +18 -> "da"//丹麦语
            +19 -> Locale.GERMAN.language //德语
            +20 -> "ru" //俄语
            +21 -> Locale.FRENCH.language //法语
            +22 -> "tl" //菲律宾语
            +23 -> "fi" //芬兰语
            +24 -> "km" //高棉语
            +25 -> "ka" //格鲁吉亚语
            +32 -> "gu" //古吉拉特语
            +33 -> "kk" //哈萨克语
            +34 -> Locale.ENGLISH.language
            +35 -> Locale.KOREAN.language //韩语
            +36 -> "nl" //荷兰语
            +37 -> "gl" //加里西亚语
            +38 -> "ca" //加泰罗尼亚语
            +39 -> "cs" //捷克语
            +40 -> "kn" //卡纳达语
            +41 -> "hr" //克罗地亚语
            +48 -> Locale.ENGLISH.language
            +49 -> "sr" //塞尔维亚语
            +50 -> "lo" //老挝语
            +51 -> "rw" //卢旺达语
            +52 -> "ro" //罗马尼亚
            +53 -> Locale.ENGLISH.language
            +54 -> "mr" //马拉地语
            +55 -> "ml" //马拉雅拉姆语(印度南部泰米尔纳德邦和喀拉拉邦使用的语言)
            +56 -> "ms" //马来语
            +57 -> "mn" //蒙古语

            +64 -> "bn" //孟加拉语
            +65 -> "my" //缅甸语
            +66 -> Locale.CHINA.language //汉语
            +67 -> "zu" //祖鲁语

            +68 -> "ne" //尼泊尔语
            +69 -> "nb" //挪威语
            +70 -> "pt" //葡萄牙语
            +71 -> Locale.JAPANESE.language // 日语
            +72 -> "sv" //瑞典语
            +73 -> "sr" //塞尔维亚语

            +80 -> "si" //僧伽罗语
            +81 -> "sk" //斯洛伐克语
            +82 -> "so" //索马里语
            +83 -> "tg" //塔吉克语
            +84 -> "te" //泰卢固语
            +85 -> "ta" //泰米尔语
            +86 -> "th" //泰语
            +87 -> "tr" //土耳其语
            +88 -> "ur" //乌尔都语
            +89 -> "uk" //乌克兰语
            +96 -> "uz" //乌兹别克语
            +97 -> "es" //西班牙语
            +98 -> "el" //希腊语
            +99 -> "hu" //匈牙利语
            +100 -> "ig" //伊博语
            +101 -> Locale.ITALIAN.language//意大利语
            +102 -> "hi" //印地语

            +103 -> "in" //印尼语

            +104 -> Locale.ENGLISH.language //英语
            +105 -> "vi" //越南语
            +112 -> Locale.CHINA.language
            +113 -> Locale.CHINA.language //中国简体

            +114 -> "iw" //希伯来语
            +115 -> "lt" //立陶宛语
            +116 -> "lv" //拉脱维亚语
            +117 -> "et" //爱沙尼亚语
            +118 -> "sl" //斯洛文尼亚语
            else -> Locale.ENGLISH.language //英语
        }
    }

    /**
     * Returns the name of a world-clock city. When languageType is given, the name is resolved in
     * that locale rather than the app's current one. Each cityId reads the same resource as its
     * line in getWorldClockCities. An unlisted id, including 36, returns an empty string.
     */
    override  fun getWorldClockCityName(cityId: Int, languageType: String?): String {
        /**传code语言*/
        var localeContext : Context? = context
        // Only a non-empty languageType switches locale. Null or "" keeps the app Context and its
        // current locale.
        if(!TextUtils.isEmpty(languageType)){
            // languageType is used as a bare language code, such as "fr" from getLanguageCode(21).
            // A value with a region, such as "pt_BR", is not split into language and country here.
            val abLocale = Locale(languageType!!)
            // The configuration is copied before setLocale, so the app's own resources keep their
            // locale and only the new context sees the change.
            val configuration: Configuration = Configuration(context.resources.configuration)
            configuration.setLocale(abLocale)
            // createConfigurationContext builds a new Context on every call that passes a
            // language. Strings read from it come from that locale's resources, with the usual
            // fallback to default resources when a translation is missing.
            localeContext = context.createConfigurationContext(configuration)
        }
        // If a pair changes here but not in getWorldClockCities, a cityId saved from the list will
        // later show a different name than the one the user picked.
        return when (cityId) {
            // The elvis fallback only applies when localeContext is null. getString throws
            // Resources.NotFoundException for a missing resource rather than returning null.
            1 -> localeContext?.getString(2131888189) ?: ""
            2 -> localeContext?.getString(2131888292) ?: ""
            3 -> localeContext?.getString(2131888303) ?: ""
            4 -> localeContext?.getString(2131888313) ?: ""
            5 -> localeContext?.getString(2131888324) ?: ""
            6 -> localeContext?.getString(2131888335) ?: ""
            7 -> localeContext?.getString(2131888346) ?: ""
            8 -> localeContext?.getString(2131888357) ?: ""
            9 -> localeContext?.getString(2131888368) ?: ""
            10 -> localeContext?.getString(2131888190) ?: ""
            11 -> localeContext?.getString(2131888201) ?: ""
            12 -> localeContext?.getString(2131888212) ?: ""
            13 -> localeContext?.getString(2131888223) ?: ""
            14 -> localeContext?.getString(2131888234) ?: ""
            15 -> localeContext?.getString(2131888245) ?: ""
            16 -> localeContext?.getString(2131888256) ?: ""
            17 -> localeContext?.getString(2131888267) ?: ""
            18 -> localeContext?.getString(2131888278) ?: ""
            19 -> localeContext?.getString(2131888289) ?: ""
            20 -> localeContext?.getString(2131888293) ?: ""
            21 -> localeContext?.getString(2131888294) ?: ""
            22 -> localeContext?.getString(2131888295) ?: ""
            23 -> localeContext?.getString(2131888296) ?: ""
            24 -> localeContext?.getString(2131888297) ?: ""
            25 -> localeContext?.getString(2131888298) ?: ""
            26 -> localeContext?.getString(2131888299) ?: ""
            27 -> localeContext?.getString(2131888300) ?: ""
            28 -> localeContext?.getString(2131888301) ?: ""
            29 -> localeContext?.getString(2131888302) ?: ""
            30 -> localeContext?.getString(2131888304) ?: ""
            31 -> localeContext?.getString(2131888305) ?: ""
            32 -> localeContext?.getString(2131888306) ?: ""
            33 -> localeContext?.getString(2131888307) ?: ""
            34 -> localeContext?.getString(2131888308) ?: ""
            35 -> localeContext?.getString(2131888309) ?: ""
            37 -> localeContext?.getString(2131888310) ?: ""
            38 -> localeContext?.getString(2131888311) ?: ""
            39 -> localeContext?.getString(2131888312) ?: ""
            40 -> localeContext?.getString(2131888314) ?: ""
            41 -> localeContext?.getString(2131888315) ?: ""
            42 -> localeContext?.getString(2131888316) ?: ""
            43 -> localeContext?.getString(2131888317) ?: ""
            44 -> localeContext?.getString(2131888318) ?: ""
            45 -> localeContext?.getString(2131888319) ?: ""
            46 -> localeContext?.getString(2131888320) ?: ""
            47 -> localeContext?.getString(2131888321) ?: ""
            48 -> localeContext?.getString(2131888322) ?: ""
            49 -> localeContext?.getString(2131888323) ?: ""
            50 -> localeContext?.getString(2131888325) ?: ""
            51 -> localeContext?.getString(2131888326) ?: ""
            52 -> localeContext?.getString(2131888327) ?: ""
            53 -> localeContext?.getString(2131888328) ?: ""
            54 -> localeContext?.getString(2131888329) ?: ""
            55 -> localeContext?.getString(2131888330) ?: ""
            56 -> localeContext?.getString(2131888331) ?: ""
            57 -> localeContext?.getString(2131888332) ?: ""
            58 -> localeContext?.getString(2131888333) ?: ""
            59 -> localeContext?.getString(2131888334) ?: ""
            60 -> localeContext?.getString(2131888336) ?: ""
            61 -> localeContext?.getString(2131888337) ?: ""
            62 -> localeContext?.getString(2131888338) ?: ""
            63 -> localeContext?.getString(2131888339) ?: ""
            64 -> localeContext?.getString(2131888340) ?: ""
            65 -> localeContext?.getString(2131888341) ?: ""
            66 -> localeContext?.getString(2131888342) ?: ""
            67 -> localeContext?.getString(2131888343) ?: ""
            68 -> localeContext?.getString(2131888344) ?: ""
            69 -> localeContext?.getString(2131888345) ?: ""
            70 -> localeContext?.getString(2131888347) ?: ""
            71 -> localeContext?.getString(2131888348) ?: ""
            72 -> localeContext?.getString(2131888349) ?: ""
            73 -> localeContext?.getString(2131888350) ?: ""
            74 -> localeContext?.getString(2131888351) ?: ""
            75 -> localeContext?.getString(2131888352) ?: ""
            76 -> localeContext?.getString(2131888353) ?: ""
            77 -> localeContext?.getString(2131888354) ?: ""
            78 -> localeContext?.getString(2131888355) ?: ""
            79 -> localeContext?.getString(2131888356) ?: ""
            80 -> localeContext?.getString(2131888358) ?: ""
            81 -> localeContext?.getString(2131888359) ?: ""
            82 -> localeContext?.getString(2131888360) ?: ""
            83 -> localeContext?.getString(2131888361) ?: ""
            84 -> localeContext?.getString(2131888362) ?: ""
            85 -> localeContext?.getString(2131888363) ?: ""
            86 -> localeContext?.getString(2131888364) ?: ""
            87 -> localeContext?.getString(2131888365) ?: ""
            88 -> localeContext?.getString(2131888366) ?: ""
            89 -> localeContext?.getString(2131888367) ?: ""
            90 -> localeContext?.getString(2131888369) ?: ""
            91 -> localeContext?.getString(2131888370) ?: ""
            92 -> localeContext?.getString(2131888371) ?: ""
            93 -> localeContext?.getString(2131888372) ?: ""
            94 -> localeContext?.getString(2131888373) ?: ""
            95 -> localeContext?.getString(2131888374) ?: ""
            96 -> localeContext?.getString(2131888375) ?: ""
            97 -> localeContext?.getString(2131888376) ?: ""
            98 -> localeContext?.getString(2131888377) ?: ""
            99 -> localeContext?.getString(2131888378) ?: ""
            100-> localeContext?.getString(2131888191) ?: ""
            101-> localeContext?.getString(2131888192) ?: ""
            102-> localeContext?.getString(2131888193) ?: ""
            103-> localeContext?.getString(2131888194) ?: ""
            104-> localeContext?.getString(2131888195) ?: ""
            105-> localeContext?.getString(2131888196) ?: ""
            106-> localeContext?.getString(2131888197) ?: ""
            107-> localeContext?.getString(2131888198) ?: ""
            108-> localeContext?.getString(2131888199) ?: ""
            109-> localeContext?.getString(2131888200) ?: ""
            110-> localeContext?.getString(2131888202) ?: ""
            111-> localeContext?.getString(2131888203) ?: ""
            112-> localeContext?.getString(2131888204) ?: ""
            113-> localeContext?.getString(2131888205) ?: ""
            114-> localeContext?.getString(2131888206) ?: ""
            115-> localeContext?.getString(2131888207) ?: ""
            116-> localeContext?.getString(2131888208) ?: ""
            117-> localeContext?.getString(2131888209) ?: ""
            118-> localeContext?.getString(2131888210) ?: ""
            119-> localeContext?.getString(2131888211) ?: ""
            120-> localeContext?.getString(2131888213) ?: ""
            121-> localeContext?.getString(2131888214) ?: ""
            122-> localeContext?.getString(2131888215) ?: ""
            123-> localeContext?.getString(2131888216) ?: ""
            124-> localeContext?.getString(2131888217) ?: ""
            125-> localeContext?.getString(2131888218) ?: ""
            126-> localeContext?.getString(2131888219) ?: ""
            127-> localeContext?.getString(2131888220) ?: ""
            128-> localeContext?.getString(2131888221) ?: ""
            129-> localeContext?.getString(2131888222) ?: ""
            130-> localeContext?.getString(2131888224) ?: ""
            131-> localeContext?.getString(2131888225) ?: ""
            132-> localeContext?.getString(2131888226) ?: ""
            133-> localeContext?.getString(2131888227) ?: ""
            134-> localeContext?.getString(2131888228) ?: ""
            135-> localeContext?.getString(2131888229) ?: ""
            136-> localeContext?.getString(2131888230) ?: ""
            137-> localeContext?.getString(2131888231) ?: ""
            138-> localeContext?.getString(2131888232) ?: ""
            139-> localeContext?.getString(2131888233) ?: ""
            140-> localeContext?.getString(2131888235) ?: ""
            141-> localeContext?.getString(2131888236) ?: ""
            142-> localeContext?.getString(2131888237) ?: ""
            143-> localeContext?.getString(2131888238) ?: ""
            144-> localeContext?.getString(2131888239) ?: ""
            145-> localeContext?.getString(2131888240) ?: ""
            146-> localeContext?.getString(2131888241) ?: ""
            147-> localeContext?.getString(2131888242) ?: ""
            148-> localeContext?.getString(2131888243) ?: ""
            149-> localeContext?.getString(2131888244) ?: ""
            150-> localeContext?.getString(2131888246) ?: ""
            151-> localeContext?.getString(2131888247) ?: ""
            152-> localeContext?.getString(2131888248) ?: ""
            153-> localeContext?.getString(2131888249) ?: ""
            154-> localeContext?.getString(2131888250) ?: ""
            155-> localeContext?.getString(2131888251) ?: ""
            156-> localeContext?.getString(2131888252) ?: ""
            157-> localeContext?.getString(2131888253) ?: ""
            158-> localeContext?.getString(2131888254) ?: ""
            159-> localeContext?.getString(2131888255) ?: ""
            160-> localeContext?.getString(2131888257) ?: ""
            161-> localeContext?.getString(2131888258) ?: ""
            162-> localeContext?.getString(2131888259) ?: ""
            163-> localeContext?.getString(2131888260) ?: ""
            164-> localeContext?.getString(2131888261) ?: ""
            165-> localeContext?.getString(2131888262) ?: ""
            166-> localeContext?.getString(2131888263) ?: ""
            167-> localeContext?.getString(2131888264) ?: ""
            168-> localeContext?.getString(2131888265) ?: ""
            169-> localeContext?.getString(2131888266) ?: ""
            170-> localeContext?.getString(2131888268) ?: ""
            171-> localeContext?.getString(2131888269) ?: ""
            172-> localeContext?.getString(2131888270) ?: ""
            173-> localeContext?.getString(2131888271) ?: ""
            174-> localeContext?.getString(2131888272) ?: ""
            175-> localeContext?.getString(2131888273) ?: ""
            176-> localeContext?.getString(2131888274) ?: ""
            177-> localeContext?.getString(2131888275) ?: ""
            178-> localeContext?.getString(2131888276) ?: ""
            179-> localeContext?.getString(2131888277) ?: ""
            180-> localeContext?.getString(2131888279) ?: ""
            181-> localeContext?.getString(2131888280) ?: ""
            182-> localeContext?.getString(2131888281) ?: ""
            183-> localeContext?.getString(2131888282) ?: ""
            184-> localeContext?.getString(2131888283) ?: ""
            185-> localeContext?.getString(2131888284) ?: ""
            186-> localeContext?.getString(2131888285) ?: ""
            187-> localeContext?.getString(2131888286) ?: ""
            188-> localeContext?.getString(2131888287) ?: ""
            189-> localeContext?.getString(2131888288) ?: ""
            190-> localeContext?.getString(2131888290) ?: ""
            191-> localeContext?.getString(2131888291) ?: ""
            else -> ""
        }
    }


    /**
     * Builds the city list in four stages. It parses the fixed table, filters by search text and
     * by cities already chosen, and sorts by the locale's collation. Then, for an unfiltered list
     * where letter indexing is supported, it groups cities under A to Z and # header entries. An
     * exception outside the per-line block is printed, and the list as built up to that point is
     * returned.
     */
    override suspend fun getWorldClockCities(filter: String, filterData: List<WorldClockBean>?): List<WorldClockBean> {
        var worldClockString: String = ""
        if(worldClockString.isEmpty()){
            // City names are read here in the app's current locale. getWorldClockCityName, by
            // contrast, can resolve a name in another language.
            worldClockString = StringBuffer().apply {
                // Line format is "cityId@hours@name@zoneId". Only fields 0, 2 and 3 are read. The
                // displayed offset comes from the zone id, not from the hours field. The ids must
                // match the cases in getWorldClockCityName.
                append("1@-10@${context.getString(2131888189)}@Pacific/Honolulu\n")
                append("2@-10@${context.getString(2131888292)}@Pacific/Honolulu\n")
                append("3@-9.5@${context.getString(2131888303)}@Pacific/Marquesas\n")
                append("4@-9@${context.getString(2131888313)}@America/Anchorage\n")
                append("5@-8@${context.getString(2131888324)}@America/Los_Angeles\n")
                append("6@-8@${context.getString(2131888335)}@America/Los_Angeles\n")
                append("7@-8@${context.getString(2131888346)}@America/Los_Angeles\n")
                append("8@-7@${context.getString(2131888357)}@America/Chihuahua\n")
                append("9@-7@${context.getString(2131888368)}@America/Mazatlan\n")
                append("10@-7@${context.getString(2131888190)}@America/Denver\n")
                append("11@-7@${context.getString(2131888201)}@America/Denver\n")
                append("12@-7@${context.getString(2131888212)}@America/Phoenix\n")
                append("13@-6@${context.getString(2131888223)}@Pacific/Easter\n")
                append("14@-6@${context.getString(2131888234)}@America/Mexico_City\n")
                append("15@-6@${context.getString(2131888245)}@America/Mexico_City\n")
                append("16@-6@${context.getString(2131888256)}@America/Monterrey\n")
                append("17@-6@${context.getString(2131888267)}@America/Regina\n")
                append("18@-6@${context.getString(2131888278)}@America/Chicago\n")
                append("19@-6@${context.getString(2131888289)}@America/Chicago\n")
                append("20@-6@${context.getString(2131888293)}@America/Guatemala\n")
                append("21@-5@${context.getString(2131888294)}@America/Bogota\n")
                append("22@-5@${context.getString(2131888295)}@America/Lima\n")
                append("23@-5@${context.getString(2131888296)}@America/Guayaquil\n")
                append("24@-5@${context.getString(2131888297)}@America/Rio_Branco\n")
                append("25@-5@${context.getString(2131888298)}@America/New_York\n")
                append("26@-5@${context.getString(2131888299)}@America/New_York\n")
                append("27@-5@${context.getString(2131888300)}@America/Havana\n")
                append("28@-5@${context.getString(2131888301)}@America/Port-au-Prince\n")
                append("29@-5@${context.getString(2131888302)}@America/Cancun\n")
                append("30@-5@${context.getString(2131888304)}@America/Indiana/Indianapolis\n")
                append("31@-4@${context.getString(2131888305)}@America/Asuncion\n")
                append("32@-4@${context.getString(2131888306)}@America/Halifax\n")
                append("33@-4@${context.getString(2131888307)}@America/Caracas\n")
                append("34@-4@${context.getString(2131888308)}@America/Cuiaba\n")
                append("35@-4@${context.getString(2131888309)}@America/Guyana\n")
                // Ids jump from 35 to 37, matching the gap in getWorldClockCityName.
                append("37@-4@${context.getString(2131888310)}@America/Manaus\n")
                append("38@-4@${context.getString(2131888311)}@America/Puerto_Rico\n")
                append("39@-4@${context.getString(2131888312)}@America/Santiago\n")
                append("40@-5@${context.getString(2131888314)}@America/Grand_Turk\n")
                append("41@-3.5@${context.getString(2131888315)}@America/St_Johns\n")
                append("42@-3@${context.getString(2131888316)}@America/Araguaina\n")
                append("43@-3@${context.getString(2131888317)}@America/Sao_Paulo\n")
                append("44@-3@${context.getString(2131888318)}@America/Argentina/Buenos_Aires\n")
                append("45@-3@${context.getString(2131888319)}@America/Nuuk\n")
                append("46@-3@${context.getString(2131888320)}@America/Cayenne\n")
                append("47@-3@${context.getString(2131888321)}@America/Fortaleza\n")
                append("48@-3@${context.getString(2131888322)}@America/Montevideo\n")
                append("49@-3@${context.getString(2131888323)}@America/Bahia\n")
                append("50@-3@${context.getString(2131888325)}@America/Miquelon\n")
                append("51@-2@${context.getString(2131888326)}@Atlantic/South_Georgia\n")
                append("52@-1@${context.getString(2131888327)}@Atlantic/Cape_Verde\n")
                append("53@-1@${context.getString(2131888328)}@Atlantic/Azores\n")
                append("54@0@${context.getString(2131888329)}@Europe/Dublin\n")
                append("55@0@${context.getString(2131888330)}@Europe/London\n")
                append("56@0@${context.getString(2131888331)}@Europe/Lisbon\n")
                append("57@0@${context.getString(2131888332)}@Europe/London\n")
                append("58@0@${context.getString(2131888333)}@Africa/Casablanca\n")
                append("59@0@${context.getString(2131888334)}@Africa/Monrovia\n")
                append("60@0@${context.getString(2131888336)}@Atlantic/Reykjavik\n")
                append("61@1@${context.getString(2131888337)}@Europe/Amsterdam\n")
                append("62@1@${context.getString(2131888338)}@Europe/Berlin\n")
                append("63@1@${context.getString(2131888339)}@Europe/Zurich\n")
                append("64@1@${context.getString(2131888340)}@Europe/Rome\n")
                append("65@1@${context.getString(2131888341)}@Europe/Stockholm\n")
                append("66@1@${context.getString(2131888342)}@Europe/Vienna\n")
                append("67@1@${context.getString(2131888343)}@Europe/Belgrade\n")
                append("68@1@${context.getString(2131888344)}@Europe/Bratislava\n")
                append("69@1@${context.getString(2131888345)}@Europe/Budapest\n")
                append("70@1@${context.getString(2131888347)}@Europe/Ljubljana\n")
                append("71@1@${context.getString(2131888348)}@Europe/Prague\n")
                append("72@1@${context.getString(2131888349)}@Europe/Brussels\n")
                append("73@1@${context.getString(2131888350)}@Europe/Copenhagen\n")
                append("74@1@${context.getString(2131888351)}@Europe/Madrid\n")
                append("75@1@${context.getString(2131888352)}@Europe/Paris\n")
                append("76@1@${context.getString(2131888353)}@Europe/Sarajevo\n")
                append("77@1@${context.getString(2131888354)}@Europe/Skopje\n")
                append("78@1@${context.getString(2131888355)}@Europe/Warsaw\n")
                append("79@1@${context.getString(2131888356)}@Europe/Zagreb\n")
                append("80@1@${context.getString(2131888358)}@Africa/Lagos\n")
                append("81@2@${context.getString(2131888359)}@Africa/Windhoek\n")
                append("82@2@${context.getString(2131888360)}@Asia/Amman\n")
                append("83@2@${context.getString(2131888361)}@Asia/Beirut\n")
                append("84@2@${context.getString(2131888362)}@Asia/Damascus\n")
                append("85@2@${context.getString(2131888363)}@Africa/Tripoli\n")
                append("86@2@${context.getString(2131888364)}@Africa/Harare\n")
                append("87@2@${context.getString(2131888365)}@Africa/Johannesburg\n")
                append("88@2@${context.getString(2131888366)}@Europe/Helsinki\n")
                append("89@2@${context.getString(2131888367)}@Europe/Kiev\n")
                append("90@2@${context.getString(2131888369)}@Europe/Riga\n")
                append("91@2@${context.getString(2131888370)}@Europe/Sofia\n")
                append("92@2@${context.getString(2131888371)}@Europe/Tallinn\n")
                append("93@2@${context.getString(2131888372)}@Europe/Vilnius\n")
                append("94@2@${context.getString(2131888373)}@Europe/Chisinau\n")
                append("95@2@${context.getString(2131888374)}@Europe/Kaliningrad\n")
                append("96@2@${context.getString(2131888375)}@Asia/Gaza\n")
                append("97@2@${context.getString(2131888376)}@Asia/Hebron\n")
                append("98@2@${context.getString(2131888377)}@Africa/Cairo\n")
                append("99@2@${context.getString(2131888378)}@Europe/Athens\n")
                append("100@2@${context.getString(2131888191)}@Europe/Bucharest\n")
                append("101@2@${context.getString(2131888192)}@Asia/Jerusalem\n")
                append("102@3@${context.getString(2131888193)}@Asia/Baghdad\n")
                append("103@3@${context.getString(2131888194)}@Asia/Kuwait\n")
                append("104@3@${context.getString(2131888195)}@Asia/Riyadh\n")
                append("105@3@${context.getString(2131888196)}@Europe/Minsk\n")
                append("106@3@${context.getString(2131888197)}@Europe/Moscow\n")
                append("107@3@${context.getString(2131888198)}@Europe/Moscow\n")
                append("108@3@${context.getString(2131888199)}@Europe/Volgograd\n")
                append("109@3@${context.getString(2131888200)}@Africa/Nairobi\n")
                append("110@3@${context.getString(2131888202)}@Europe/Istanbul\n")
                append("111@3.5@${context.getString(2131888203)}@Asia/Tehran\n")
                append("112@4@${context.getString(2131888204)}@Asia/Dubai\n")
                append("113@4@${context.getString(2131888205)}@Asia/Muscat\n")
                append("114@4@${context.getString(2131888206)}@Europe/Samara\n")
                append("115@4@${context.getString(2131888207)}@Europe/Samara\n")
                append("116@4@${context.getString(2131888208)}@Asia/Yerevan\n")
                append("117@4@${context.getString(2131888209)}@Asia/Baku\n")
                append("118@4@${context.getString(2131888210)}@Asia/Tbilisi\n")
                append("119@4@${context.getString(2131888211)}@Indian/Mauritius\n")
                append("120@4@${context.getString(2131888213)}@Europe/Samara\n")
                append("121@4@${context.getString(2131888214)}@Europe/Samara\n")
                append("122@4.5@${context.getString(2131888215)}@Asia/Kabul\n")
                append("123@5@${context.getString(2131888216)}@Asia/Ashgabat\n")
                append("124@5@${context.getString(2131888217)}@Asia/Tashkent\n")
                append("125@5@${context.getString(2131888218)}@Asia/Yekaterinburg\n")
                append("126@5@${context.getString(2131888219)}@Asia/Karachi\n")
                append("127@5@${context.getString(2131888220)}@Asia/Karachi\n")
                append("128@5.5@${context.getString(2131888221)}@Asia/Kolkata\n")
                append("129@5.5@${context.getString(2131888222)}@Asia/Kolkata\n")
                append("130@5.5@${context.getString(2131888224)}@Asia/Kolkata\n")
                append("131@5.5@${context.getString(2131888225)}@Asia/Kolkata\n")
                append("132@5.5@${context.getString(2131888226)}@Asia/Colombo\n")
                append("133@5.75@${context.getString(2131888227)}@Asia/Kathmandu\n")
                append("134@6@${context.getString(2131888228)}@Asia/Almaty\n")
                append("135@6@${context.getString(2131888229)}@Asia/Dhaka\n")
                append("136@6@${context.getString(2131888230)}@Asia/Omsk\n")
                append("137@6.5@${context.getString(2131888231)}@Asia/Yangon\n")
                append("138@7@${context.getString(2131888232)}@Asia/Krasnoyarsk\n")
                append("139@7@${context.getString(2131888233)}@Asia/Barnaul\n")
                append("140@7@${context.getString(2131888235)}@Asia/Hovd\n")
                append("141@7@${context.getString(2131888236)}@Asia/Krasnoyarsk\n")
                append("142@7@${context.getString(2131888237)}@Asia/Bangkok\n")
                append("143@7@${context.getString(2131888238)}@Asia/Bangkok\n")
                append("144@7@${context.getString(2131888239)}@Asia/Jakarta\n")
                append("145@7@${context.getString(2131888240)}@Asia/Omsk\n")
                append("146@7@${context.getString(2131888241)}@Asia/Novosibirsk\n")
                append("147@8@${context.getString(2131888242)}@Asia/Shanghai\n")
                append("148@8@${context.getString(2131888243)}@Asia/Shanghai\n")
                append("149@8@${context.getString(2131888244)}@Asia/Hong_Kong\n")
                append("150@8@${context.getString(2131888246)}@Asia/Shanghai\n")
                append("151@8@${context.getString(2131888247)}@Asia/Kuala_Lumpur\n")
                append("152@8@${context.getString(2131888248)}@Asia/Singapore\n")
                append("153@8@${context.getString(2131888249)}@Australia/Perth\n")
                append("154@8@${context.getString(2131888250)}@Asia/Taipei\n")
                append("155@8@${context.getString(2131888251)}@Asia/Ulaanbaatar\n")
                append("156@8@${context.getString(2131888252)}@Asia/Irkutsk\n")
                append("157@9@${context.getString(2131888253)}@Asia/Pyongyang\n")
                append("158@8.75@${context.getString(2131888254)}@Australia/Perth\n")
                append("159@9@${context.getString(2131888255)}@Asia/Chita\n")
                append("160@9@${context.getString(2131888257)}@Asia/Tokyo\n")
                append("161@9@${context.getString(2131888258)}@Asia/Tokyo\n")
                append("162@9@${context.getString(2131888259)}@Asia/Tokyo\n")
                append("163@9@${context.getString(2131888260)}@Asia/Seoul\n")
                append("164@9@${context.getString(2131888261)}@Asia/Yakutsk\n")
                append("165@9.5@${context.getString(2131888262)}@Australia/Adelaide\n")
                append("166@9.5@${context.getString(2131888263)}@Australia/Darwin\n")
                append("167@10@${context.getString(2131888264)}@Australia/Brisbane\n")
                append("168@10@${context.getString(2131888265)}@Asia/Vladivostok\n")
                append("169@10@${context.getString(2131888266)}@Pacific/Guam\n")
                append("170@10@${context.getString(2131888268)}@Pacific/Port_Moresby\n")
                append("171@10@${context.getString(2131888269)}@Australia/Hobart\n")
                append("172@10@${context.getString(2131888270)}@Australia/Sydney\n")
                append("173@10@${context.getString(2131888271)}@Australia/Melbourne\n")
                append("174@10@${context.getString(2131888272)}@Australia/Sydney\n")
                append("175@10.5@${context.getString(2131888273)}@Australia/Lord_Howe\n")
                append("176@11@${context.getString(2131888274)}@Pacific/Guadalcanal\n")
                append("177@11@${context.getString(2131888275)}@Asia/Magadan\n")
                append("178@11@${context.getString(2131888276)}@Pacific/Norfolk\n")
                append("179@11@${context.getString(2131888277)}@Asia/Sakhalin\n")
                append("180@11@${context.getString(2131888279)}@Asia/Sakhalin\n")
                append("181@11@${context.getString(2131888280)}@Pacific/Guadalcanal\n")
                append("182@11@${context.getString(2131888281)}@Pacific/Noumea\n")
                append("183@12@${context.getString(2131888282)}@Asia/Anadyr\n")
                append("184@12@${context.getString(2131888283)}@Asia/Kamchatka\n")
                append("185@12@${context.getString(2131888284)}@Pacific/Auckland\n")
                append("186@12@${context.getString(2131888285)}@Pacific/Auckland\n")
                append("187@12@${context.getString(2131888286)}@Pacific/Fiji\n")
                append("188@12.75@${context.getString(2131888287)}@Pacific/Chatham\n")
                append("189@13@${context.getString(2131888288)}@Pacific/Tongatapu\n")
                append("190@13@${context.getString(2131888290)}@Pacific/Apia\n")
                // The last line has no trailing newline, so split("\n") yields no empty final
                // element, and every element carries four fields.
                append("191@7@${context.getString(2131888291)}@Pacific/Chatham")
            }.toString()
        }
        // Collects the accepted cities. The same list is returned, refilled at the end with either
        // the grouped result or the plain result.
        var listCurrent: MutableList<WorldClockBean> = ArrayList()
        try {
            // 先按换行分割出一个一个城市数据
            for (s in worldClockString.split("\n")) {
                // A line that does not split into four fields, or whose first field is not an
                // integer, throws at split[3] or toInt inside this block.
                AppUtils.safeRun {
                    //再按@分割，得到城市信息
                    val split: List<String> = s.split("@")
                    val clockBean = WorldClockBean()
                    clockBean.cityId = split[0].toInt()
                    // TimeZone.getTimeZone returns GMT for an unknown zone id, so a misspelt zone
                    // gives offset 0 rather than an error.
                    val timeZone = TimeZone.getTimeZone(split[3])
                    // 偏移量以15分钟为单位
                    if (timeZone.inDaylightTime(DateTimeUtils.getGmtNow())) {
                        // The offset is stored in quarter hours. For example, America/New_York in
                        // daylight time has getOffset -14400000 ms, which is -240 minutes and -16
                        // quarters.
                        clockBean.offset = timeZone.getOffset(DateTimeUtils.getGmtNow().time) / 60000 / 15
                    } else {
                        // Outside daylight time the raw offset is used. For example,
                        // Asia/Kolkata's 19800000 ms gives 330 minutes and 22 quarters, and
                        // Asia/Kathmandu's 345 minutes gives 23. Integer division truncates toward
                        // zero, so a remainder below 15 minutes would be lost.
                        clockBean.offset = timeZone.rawOffset / 60000 / 15
                    }
                    // The name is the resource string embedded in the table line, already in the
                    // current locale.
                    clockBean.cityName = split[2]
                    var need = true
                    // An empty filter keeps every city. Otherwise the test is a case-insensitive
                    // substring match: filter "lon" keeps "London", because both sides are
                    // upper-cased with Locale.ROOT, which makes the result independent of the
                    // device locale (for example, Turkish dotted I).
                    if (!TextUtils.isEmpty(filter)) {
                        need = clockBean.cityName.uppercase(Locale.ROOT).contains(filter.uppercase(Locale.ROOT))
                    }
                    // A city is dropped when any entry of filterData has the same cityId or
                    // exactly the same name. Null or empty filterData skips this check.
                    if (filterData != null && filterData.isNotEmpty()) {
                        for (b in filterData) { //剔除filterData中已有的城市
                            if (b.cityId == clockBean.cityId || TextUtils.equals(
                                    b.cityName,
                                    clockBean.cityName
                                )
                            ) {
                                need = false
                            }
                        }
                    }
                    if (need) listCurrent.add(clockBean)
                }
            }
            // Sorting uses the default locale's Collator, so accents and case follow the
            // language's ordering rather than raw character codes. A Collator instance is fetched
            // for each comparison.
            listCurrent.sortWith { o1: WorldClockBean?, o2: WorldClockBean? ->
                val comparator: Comparator<Any> = Collator.getInstance(Locale.getDefault())
                if (o1 != null && o2 != null) comparator.compare(o1.cityName, o2.cityName) else -1
            }

            val newListCurrent: MutableList<WorldClockBean> = ArrayList()
            // Letter headers are built only when the search filter is empty and
            // AppUtils.supportsLetterIndex(context) is true. A filtered search always returns the
            // plain sorted list.
            if (AppUtils.supportsLetterIndex(context) && TextUtils.isEmpty(filter)) {
                // The 27 header labels are tried in this order, so the output is grouped A to Z
                // and then #. Cities inside each group keep the collation order from the sort.
                val letters: Array<String> = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,#".split(",").toTypedArray()
                for (s: String in letters) {
                    var has = false
                    val listTop = WorldClockBean()
                    // A header is a WorldClockBean with cityId -1 and the letter as its name, so
                    // it shares the list with real cities, whose ids in the table start at 1.
                    listTop.cityId = -1
                    listTop.cityName = s
                    newListCurrent.add(listTop)
                    // Every city is checked against every letter, giving 27 passes over the list.
                    // A city is added under each header whose label equals its upper-cased first
                    // character.
                    for (bean in listCurrent) {
                        AppUtils.safeRun {
                            // For a Chinese default locale, the first letter of the name's pinyin
                            // decides the group, so a name whose pinyin starts with "b" goes under
                            // B. Other locales use the first character of the name itself.
                            if (Locale.getDefault().language.equals(Locale.CHINA.language)) {
                                val pinYin = PinyinUtils.getPinYin(bean.cityName)
                                if (!TextUtils.isEmpty(pinYin)) {
                                    // The pinyin is checked for emptiness first, because
                                    // substring(0, 1) on an empty string would throw.
                                    val substring = pinYin!!.substring(0, 1).uppercase(Locale.ROOT)
                                    if (TextUtils.equals(s, substring)) {
                                        has = true
                                        newListCurrent.add(bean)
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.cityName)) {
                                    // A name whose upper-cased first character is neither A to Z
                                    // nor "#", such as a digit or an accented letter, matches no
                                    // header and therefore does not appear in the grouped list.
                                    val substring = bean.cityName.substring(0, 1).uppercase(Locale.ROOT)
                                    if (TextUtils.equals(s, substring)) {
                                        has = true
                                        newListCurrent.add(bean)
                                    }
                                }
                            }
                        }
                    }
                    // A header with no cities under it is removed again, so empty letters never
                    // appear.
                    if (!has) {
                        newListCurrent.remove(listTop)
                    }
                }
            } else {
                newListCurrent.addAll(listCurrent)
            }

            // listCurrent is refilled rather than replaced, so the same list object is returned
            // from both branches.
            listCurrent.clear() //先清空
            listCurrent.addAll(newListCurrent) //再使用
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listCurrent
    }

    /**
     * Resource directory of one DIY dial: <PathUtils.getAppDataPathExternalFirst()>/otal/dial/diy_<dialId>. collectDownloadUrl and
     * createNoMediaFile must agree on this path.
     */
    internal fun getDialDirPath(dialId: String):String{
        // Example: for dialId "42" and an app data path <data>, the result is
        // <data>/otal/dial/diy_42, using the platform separator.
        return "${PathUtils.getAppDataPathExternalFirst()}${File.separator}otal${File.separator}dial${
            File.separator}diy_$dialId"
    }

    /**
     * The .nomedia file is only created when FileUtils.createOrExistsDir(dirPath) is true for the dial directory.
     */
    private fun createNoMediaFile(dialId: String){
        //创建.nomedia文件，使得相册无法查看图片
        val dirPath = getDialDirPath(dialId)
        // createOrExistsDir returns true for both a new and an existing directory, and
        // createOrExistsFile keeps an existing file, so repeated calls for the same dial create
        // nothing new.
        if(FileUtils.createOrExistsDir(dirPath)){
            FileUtils.createOrExistsFile(dirPath+File.separator + ".nomedia")
        }
    }

    /**
     * Decides per URL whether a download is needed. The local file name is the part of the URL
     * after the last "/", so a URL ending in /res/bg.png maps to <dial dir>/bg.png, and a URL with
     * no "/" uses the whole string. Two URLs that end in the same name share one local path.
     */
    private fun collectDownloadUrl(dialId: String, url: String, downUrls: MutableList<String>) {
        //本地已存在则记录路径，否则加入下载列表
        val dir = getDialDirPath(dialId)
        val filePath = dir+File.separator+url.substringAfterLast("/")
        // Presence alone counts: an existing file is reused whatever its size or content. A URL
        // that appears twice while missing is added to downUrls twice.
        if (!File(filePath).exists()) {
            downUrls.add(url)
        } else {
            // Only files found on disk here are registered in UrlPathCache by this method.
            UrlPathCache.putPath(url, filePath)
        }
    }

    /**
     * Gathers every resource URL of a DIY dial in a fixed order: default background, overlays,
     * complications bin, renderings, pointer circles, pointers, numbers with their locations, then
     * position elements. Null lists are skipped. The listener hears through addDownloadTask when
     * anything is missing, and otherwise gets onComplete on the main thread.
     */
    override suspend fun downloadInfoRes(
        data: DiyDialInfoResponse,
        listener: BulkDownloadListener
    ) {
        val downUrls = mutableListOf<String>()
        // The directory and .nomedia file are created before any existence check, so the dial
        // directory is already in place for the paths collectDownloadUrl builds and for later
        // downloads.
        createNoMediaFile(data.code)
        collectDownloadUrl(data.code, data.defaultBackgroundImage, downUrls)
        data.backgroundOverlayList?.let { list ->
            for (it2 in list) {
                collectDownloadUrl(data.code, it2, downUrls)
            }
        }
        collectDownloadUrl(data.code, data.complicationsBin, downUrls)
        collectDownloadUrl(data.code, data.renderings, downUrls)

        // Each pointer circle contributes two files, each pointer three, each number two plus two
        // per location, and each position element one.
        data.pointerCircleList?.let { list ->
            for (it2 in list) {
                collectDownloadUrl(data.code, it2.dialUrl, downUrls)
                collectDownloadUrl(data.code, it2.renderingsUrl, downUrls)
            }
        }

        data.pointerList?.let { list ->
            for (it2 in list) {
                collectDownloadUrl(data.code, it2.binUrl, downUrls)
                collectDownloadUrl(data.code, it2.renderingsUrl, downUrls)
                collectDownloadUrl(data.code, it2.pointerPictureUrl, downUrls)
            }
        }

        data.numberList?.let { list ->
            for (number in list) {
                collectDownloadUrl(data.code, number.renderingsUrl, downUrls)
                collectDownloadUrl(data.code, number.fontUrl, downUrls)
                number.locationList?.let { locationList ->
                    for (location in locationList) {
                        collectDownloadUrl(data.code, location.backimageUrl, downUrls)
                        collectDownloadUrl(data.code, location.effectUrl, downUrls)
                    }
                }
            }
        }

        data.positionList?.let { positionList ->
            for (item in positionList) {
                // A position item whose dataElementList is null makes the !! throw
                // NullPointerException, which ends downloadInfoRes before any download starts or
                // any listener call is made.
                for (element in item.dataElementList!!) {
                    collectDownloadUrl(data.code, element.imgUrl, downUrls)
                }
            }
        }

        // downUrls keeps the collection order and may hold duplicates. It is passed on as is.
        if (downUrls.size > 0) {
            addDownloadTask(data.code, downUrls, listener)
        } else {
            // When nothing is missing, completion is delivered on Dispatchers.Main, and this call
            // suspends until onComplete returns.
            withContext(Dispatchers.Main) {
                listener.onComplete()
            }
        }
    }


    /**
     * Downloads one URL for a dial with a 30-second limit. If downloadUrlBody runs longer than
     * 30000 ms, withTimeout cancels it and throws TimeoutCancellationException, which the caller
     * has to expect. errorTime is passed through unchanged and defaults to 0.
     */
    suspend fun downloadUrl(dialId:String, url: String, errorTime: Int = 0):String? {
        return withTimeout(30000){
            // this@WearLocalDataSourceImpl passes this data source rather than the coroutine
            // scope, which is what plain this refers to inside the withTimeout block.
            downloadUrlBody(url, this@WearLocalDataSourceImpl, dialId, errorTime)
        }
    }

    /**
     * Reports the batch, then runs addDownloadTaskBody on Dispatchers.IO and suspends until it
     * returns.
     */
    private suspend fun addDownloadTask(
        dialId: String,
        downUrls: List<String>,
        listener: BulkDownloadListener
    ) {
        // The logged count includes any duplicate URLs.
        LogManager.debug(TAG, "任务总数:${downUrls.size}")
        //打点
        AppTrackingManager.reportTrackingLog(18, TrackingLog.TYPEINSTANCT.getSerTypeTrack(
            "下载表盘资源",
            "下载",
            GsonUtils.toJson(downUrls)))

        withContext(Dispatchers.IO) {
            // toMutableList gives the body its own list, so changes it makes do not touch the
            // caller's downUrls. this@ again passes the data source, not the coroutine scope.
            addDownloadTaskBody(downUrls.toMutableList(), this@WearLocalDataSourceImpl, dialId, listener)
        }
    }

}
