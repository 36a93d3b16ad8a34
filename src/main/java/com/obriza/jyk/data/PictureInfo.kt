/*
 * Holds one picture URL with a nullable flag named isPass.
 */
package com.obriza.jyk.data

data class PictureInfo(
        var picturesUrl: String?,
        var isPass: Boolean?
)
