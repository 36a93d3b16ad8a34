package com.obriza.jyk.data.event

/**
 * @Description: 定位成功
 */
class LocationSuccessEvent
