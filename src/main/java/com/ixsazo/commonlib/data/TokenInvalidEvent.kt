package com.ixsazo.commonlib.data

/**
 * token失效事件
 * @className: com.ixsazo.commonlib.data.TokenInvalidEvent
 */
class TokenInvalidEvent
