/*
 * Writes a bitmap as a JPEG cover file under GlobalParams.localCoverDir.
 */
package com.lorlalia.bookfilm.utils

import android.graphics.Bitmap
import com.lorlalia.bookfilm.GlobalParams
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {

    /**
     * 把封面保存为 "${GlobalParams.localCoverDir}/$name.jpg"，失败返回 null
     */
    fun saveCoverImgBmp(bmp: Bitmap, name: String): File? {
        // An existing file with the same name is overwritten. The directory must already exist;
        // otherwise opening the stream throws, and the method returns null.
        val file = File(GlobalParams.localCoverDir + "/" + name + ".jpg")
        return try {
            // use closes the stream even when compress throws; the JPEG quality is 90 out of 100.
            FileOutputStream(file).use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
