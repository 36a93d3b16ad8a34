/*
 * Bundles text, one LocalMedia video and a LocalMedia image list.
 */
package com.obriza.jyk.data.home

import com.luck.picture.lib.entity.LocalMedia

data class EditDynamicInfo(
    var content: String?,
    var videoMedia: LocalMedia?,
    var imageList: List<LocalMedia>?
)
