/*
 * Groups watch faces by type. The outer list holds type entries, and each type entry carries its
 * own list of dials with names, codes and image links.
 */
package com.zaldevel.agmnexus.net.https.response

data class DialCenterListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var dialTypeId: String? = null,
        var dialTypeName: String? = null,
        var i18nText: String? = null,
        var dialList: List<Dial> = emptyList()
    ) {
        /**
         * Each dial has three separate image link fields, all nullable, so a reader has to pick
         * one and handle null.
         */
        data class Dial(
            var dialId: String? = null,
            var dialName: String? = null,
            var dialCode: String? = null,
            var imgUrl: String? = null,
            var effectImgUrl: String? = null,
            var dialImageUrl: String? = null
        )
    }
}
