package com.ixsazo.commonlib.mvp

/**
 * Model标记接口
 * @className: com.ixsazo.commonlib.mvp.IModel
 */
interface IModel
