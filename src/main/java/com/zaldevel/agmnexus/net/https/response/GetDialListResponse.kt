/*
 * Holds dial entries in two lists, and each entry can nest a mutable list of lighter Data2 dials.
 */
package com.zaldevel.agmnexus.net.https.response

data class GetDialListResponse(
    var dataList: List<Data> = emptyList(),
    var list: MutableList<Data> = mutableListOf()
) {
    data class Data(
        var dialId: String? = null,
        var dialName: String? = null,
        var dialCode: String? = null,
        var imgUrl: String? = null,
        var effectImgUrl: String? = null,
        var dialType: String? = null,
        var dialTypeId: String? = null,
        var dialTypeName: String? = null,
        var dialList: MutableList<Data2> = mutableListOf()
    )

    /**
     * Data2 keeps only the id, name, code and effect image, without the type fields or the further
     * nesting that Data has.
     */
    data class Data2(
        var dialId: String? = null,
        var dialName: String? = null,
        var dialCode: String? = null,
        var effectImgUrl: String? = null
    )
}
