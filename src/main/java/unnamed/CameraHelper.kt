/*
 * Launches the system camera so that it writes a photo into a named JPEG under
 * GlobalParams.localCoverDir, shared with the camera app through a FileProvider URI. A launcher
 * must be registered with setTakePictureLauncher before dispatchTakePictureIntent is called. At
 * dispatch the helper records the file's path and URI, so a result callback can read them through
 * the getters and reset them with clearCurrentPhoto.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.lorlalia.bookfilm.GlobalParams
import java.io.File

/**
 * 相机管理工具类
 */
class CameraHelper(private val activity: Activity) {

    private var currentPhotoPath: String? = null
    private var photoUri: Uri? = null
    private var takePictureLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        const val REQUEST_CAMERA_PERMISSION = 100
    }

    /**
     * 设置拍照结果回调
     */
    fun setTakePictureLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.takePictureLauncher = launcher
    }

    /**
     * 检查是否拥有相机权限
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查设备是否有相机硬件
     */
    fun hasCameraHardware(): Boolean {
        return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    /**
     * 分发拍照意图
     */
    fun dispatchTakePictureIntent(fileName: String) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture. In that case nothing
        // launches, and the stored path and URI keep their earlier values.
        takePictureIntent.resolveActivity(activity.packageManager)?.also {
            // 创建图片文件
            val photoFile: File? = createImageFile(fileName)

            photoFile?.also {
                photoUri = FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.fileprovider", // 必须与Manifest中的authorities一致
                    it
                )
                Log.e("camera", photoUri?.path.toString())
                currentPhotoPath = it.absolutePath
                // EXTRA_OUTPUT makes the camera write its image into this URI's file. The grant
                // flags let the camera app read and write the provider file.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags (Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // With no launcher set, the path and URI are still recorded but no camera opens.
                takePictureLauncher?.launch(takePictureIntent)
            }
        }
    }

    /**
     * 创建图片文件
     */
    private fun createImageFile(fileName: String): File? {
        return try {
            // For example, fileName "cover1" maps to localCoverDir/cover1.jpg; the same name
            // always maps to the same file.
            val imageFile = File(GlobalParams.localCoverDir + File.separator + fileName + ".jpg")
            // An existing file with this name is kept: the camera writes over it only when a photo
            // is taken, so a cancelled retake leaves the earlier photo.
            if (!imageFile.exists()) {
                // If the directory does not exist, createNewFile throws, the catch returns null,
                // and dispatch launches nothing.
                imageFile.createNewFile()
            }
            imageFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取当前拍摄的照片路径
     */
    fun getCurrentPhotoPath(): String? {
        return currentPhotoPath
    }

    /**
     * 获取当前拍摄的照片Uri
     */
    fun getCurrentPhotoUri(): Uri? {
        return photoUri
    }

    /**
     * 清理资源
     */
    fun clearCurrentPhoto() {
        // Only the stored references are cleared; the image file stays on disk.
        currentPhotoPath = null
        photoUri = null
    }
}
