/*
 * Declares GetTenantInfoResponse as a class with no members.
 */
package com.tormenix.xsb_richEditText.response

class GetTenantInfoResponse
