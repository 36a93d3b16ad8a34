/*
 * Bundles activity fields; the image is a LocalMedia and personCount is text.
 */
package com.obriza.jyk.data.home

import com.luck.picture.lib.entity.LocalMedia

data class EditActivityInfo(
    var activityName: String?,
    var content: String?,
    var imageMedia: LocalMedia?,
    var activityPlace: String?,
    var personCount: String?

)
