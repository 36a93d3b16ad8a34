/*
 * Groups search results by kind into four nullable lists: users, clubs, and two
 * HomeRecommendMsgInfo lists for dynamics and activities.
 */
package com.obriza.jyk.data

import com.obriza.jyk.data.home.HomeRecommendMsgInfo

data class SearchResultInfo(
    var searchUser: List<SearchUserInfo>?,
    var searchClub: List<SearchAssociationInfo>?,
    var searchDynamic: List<HomeRecommendMsgInfo> ?,
    var searchActivity:List<HomeRecommendMsgInfo>?,
)
