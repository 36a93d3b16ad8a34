package com.ixsazo.commonlib.mvp

/**
 * Model基类
 * @className: com.ixsazo.commonlib.mvp.BaseModel
 */
abstract class BaseModel : IModel
