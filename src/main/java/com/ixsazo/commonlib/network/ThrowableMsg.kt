package com.ixsazo.commonlib.network

/**
 * 异常对应的提示文字，同 getMsg()
 */
val Throwable.msg: String
    get() = getMsg()
