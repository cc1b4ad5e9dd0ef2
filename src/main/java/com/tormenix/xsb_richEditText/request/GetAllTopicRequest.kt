package com.tormenix.xsb_richEditText.request

/** Filters of the circle list: publish type, category (null for all), order (1 hot, 0 newest), keyword. */
class GetAllTopicRequest(val publishType: Int, val categoryId: String?, val orderType: Int, val keyword: String)
