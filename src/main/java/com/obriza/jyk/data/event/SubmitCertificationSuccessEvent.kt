package com.obriza.jyk.data.event

/**
 * @Description: 提交认证成功
 */
class SubmitCertificationSuccessEvent
