/*
 * Holds one NetApi built by CreateTaskFactory when first accessed.
 */
package com.tormenix.xsb_richEditText.api

import com.pribevan.xsb_core_net.factory.CreateTaskFactory

object NetApiInstance {
    val netApi: NetApi = CreateTaskFactory.createApi(NetApi::class.java)
}
