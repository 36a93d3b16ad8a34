/*
 * Lets a host push new search text into a fragment's list.
 */
package com.obriza.jyk.ui.home.fragment

interface OnFragmentRefresh {
    fun onRefresh(searchContent : String)
}
