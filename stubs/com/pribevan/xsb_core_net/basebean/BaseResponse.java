/* Stand-in for the vendor network library's plain answer payload. */
package com.pribevan.xsb_core_net.basebean;

public class BaseResponse {
}
