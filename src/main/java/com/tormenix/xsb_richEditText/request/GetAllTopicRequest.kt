package com.tormenix.xsb_richEditText.request

class GetAllTopicRequest
