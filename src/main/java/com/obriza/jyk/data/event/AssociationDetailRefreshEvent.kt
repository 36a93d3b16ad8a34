package com.obriza.jyk.data.event

/**
 * @Description: 刷新协会详情
 */
class AssociationDetailRefreshEvent
