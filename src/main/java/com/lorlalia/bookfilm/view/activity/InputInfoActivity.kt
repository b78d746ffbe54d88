/*
 * Runs a form that adds one book or film record. Two tabs switch between the book and film inputs,
 * and text watchers copy each edit straight into the view model's newRecord and its localBook or
 * localFilm. A cover comes from a gallery pick, a camera shot or one of eight built-in images, and
 * the picked image is saved as a file keyed by bookFilmId. The isNeedDeleteImg flag decides
 * whether onDestroy removes that file. The cover-upload, default-cover and status panels open and
 * close through toggle methods that share one shadow view, and the screen finishes only when the
 * view model's saveOver turns true after the finish button asks it to save.
 */
package com.lorlalia.bookfilm.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.databinding.ActivityInputInfoBinding
import com.lorlalia.bookfilm.utils.FileUtil
import com.lorlalia.bookfilm.view.viewmodel.InputInfoVM
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CameraHelper

class InputInfoActivity : BaseVMActivity<ActivityInputInfoBinding, InputInfoVM>() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, InputInfoActivity::class.java))
        }
    }

    /**
     * Set in initView and passed to saveRecord by the finish button, so it must be initialised
     * before that click can happen.
     */
    private lateinit var dao: Dao

    override fun setBinding(): ActivityInputInfoBinding {
        return ActivityInputInfoBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initView by setupImagePickerLauncher, so pickImages must not be called before
     * initView has run.
     */
    private lateinit var pickImagesLauncher: ActivityResultLauncher<Intent>

    private fun setupImagePickerLauncher() {
        // Cancelled picks are ignored. On RESULT_OK only the single URI in data is read, and the
        // work runs inside the view model's launch because processSelectedImages suspends.
        pickImagesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.launch {
                    result.data?.data?.let { uri ->
                        processSelectedImages(uri)
                    }
                }
            }
        }
    }

    fun pickImages() {
        // Asks for exactly one image: EXTRA_ALLOW_MULTIPLE is false, and CATEGORY_OPENABLE limits
        // results to URIs whose content can be opened as a stream, which processSelectedImages
        // relies on.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        pickImagesLauncher.launch(intent)
    }

    /**
     * Created in initView; takePictureLauncher reads its current photo URI, so the result is only
     * shown if this same helper dispatched the capture.
     */
    private lateinit var cameraHelper: CameraHelper

    /**
     * Registered as a property initialiser, at construction time. On success it shows the photo at
     * the helper's current URI; a null URI leaves the screen unchanged.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = cameraHelper.getCurrentPhotoUri()
            uri?.let {
                binding.coverImg.visibility = View.VISIBLE
                binding.showCoverUploadType.visibility = View.GONE
                // ImageView skips setImageURI when given the URI it already shows, so clearing it
                // first forces a reload even if the helper reuses the same URI for a new photo.
                binding.coverImg.setImageURI(null)
                binding.coverImg.setImageURI(uri)
                // -1 marks the cover as a custom image rather than a position in
                // Constants.defaultImgIdList, which setDefaultCover fills with 0 to 7.
                viewModel.newRecord.defaultCover = -1
                // This is a toggle: it closes the upload panel and shadow if they are still open,
                // but would open them if they were closed.
                showImgUploadView()
            }
        }
    }

    /**
     * Decodes the picked image, saves it with FileUtil.saveCoverImgBmp under viewModel.bookFilmId,
     * then shows the saved file rather than the original URI. A stream that fails to open, data
     * that does not decode (null bitmap) or a failed save (null file) each leave the cover
     * unchanged with no message to the user.
     */
    private suspend fun processSelectedImages(uri: Uri) {
        try {
            val inputStream = contentResolver.openInputStream(uri)
            inputStream?.use { stream ->
                val bitmap = BitmapFactory.decodeStream(stream)
                bitmap?.let {
                    FileUtil.saveCoverImgBmp(it, viewModel.bookFilmId)?.let { file ->
                        it.recycle()
                        // View changes and the Glide request must run on the main thread, so they
                        // are switched onto Dispatchers.Main wherever the surrounding coroutine
                        // runs.
                        withContext(Dispatchers.Main) {
                            binding.coverImg.visibility = View.VISIBLE
                            binding.showCoverUploadType.visibility = View.GONE
                            viewModel.newRecord.defaultCover = -1
                            showImgUploadView()
                            // Glide shows the placeholder while loading, the error image if the
                            // saved file cannot be decoded, and the fallback if the model is null.
                            Glide.with(this@InputInfoActivity)
                                .load(file)
                                .placeholder(R.drawable.icon_img_loading)
                                .error(R.drawable.icon_img_error)
                                .fallback(R.drawable.icon_no_img)
                                .into(binding.coverImg)
                        }
                    }
                }
            }
            inputStream?.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e("ImagePicker", "文件未找到: ${uri.path}")
        } catch (e: SecurityException) {
            e.printStackTrace()
            Log.e("ImagePicker", "权限不足: ${uri.path}")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("ImagePicker", "IO异常: ${uri.path}")
        }
    }

    override fun initView() {
        // Order matters: the picker launcher, dao and camera helper must all exist before any
        // listener fires. takePictureLauncher, already registered at construction, is handed to
        // the helper here.
        setupImagePickerLauncher()
        dao = AppDatabase.getDatabase(this).dao()
        cameraHelper = CameraHelper(this)
        cameraHelper.setTakePictureLauncher(takePictureLauncher)
    }

    override fun initObserver() {
        super.initObserver()
        // Resetting saveOver to false stops a later redelivery of true from finishing again.
        // Clearing isNeedDeleteImg makes onDestroy keep the cover file.
        viewModel.saveOver.observe(this) {
            if(it) {
                viewModel.saveOver.value = false
                isNeedDeleteImg = false
                finish()
            }
        }
    }

    // The saved cover file is removed on exit unless the record was saved
    private var isNeedDeleteImg = true

    override fun onDestroy() {
        super.onDestroy()
        if(isNeedDeleteImg) {
            // The path is rebuilt from localCoverDir and bookFilmId with a .jpg suffix. Deletion
            // runs only if the file exists, so leaving without picking an image deletes nothing.
            val file = File(GlobalParams.localCoverDir + "/" + viewModel.bookFilmId + ".jpg")
            if (file.exists()) {
                Log.e("lgh", "删除图片" + file.path)
                file.delete()
            }
        }
    }

    override fun initListener() {
        binding.backBtn.setOnClickListener {
            // Leaving by the back button always marks the cover file for deletion.
            isNeedDeleteImg = true
            finish()
        }
        binding.coverImg.setOnClickListener {
            showImgUploadView()
        }

        // An empty listener makes the panel clickable, so taps inside it are consumed instead of
        // falling through to shadowView and closing the panel.
        binding.coverUploadFunView.setOnClickListener { }

        // Same reason: taps on the default-cover panel must not reach shadowView.
        binding.defaultCoverChoseView.root.setOnClickListener { }

        // Tapping the dim backdrop closes whichever panels are open. Each call is a toggle, so
        // each is guarded by its panel's visibility to avoid opening a closed panel.
        binding.shadowView.setOnClickListener {
            if (binding.statusChoseView.visibility == View.VISIBLE) {
                showStatusDialog()
            }
            if (binding.coverUploadFunView.visibility == View.VISIBLE) {
                showImgUploadView()
            }
            if (binding.defaultCoverChoseView.root.visibility == View.VISIBLE) {
                showDefaultChoseView()
            }
        }

        // Consumes taps inside the status panel so they do not reach shadowView.
        binding.statusChoseView.setOnClickListener { }

        binding.finishBtn.setOnClickListener {
            // Only requests the save; the screen closes later, through the saveOver observer.
            viewModel.saveRecord(dao)
        }

        // Each status recolours the finish button and sets newRecord.status. Only watching shows
        // the progress slider, so a want or finished record keeps whatever progress was last set.
        binding.statusGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_watching -> {
                    binding.finishBtn.setCardBackgroundColor(getColor(R.color.deep_orange))
                    viewModel.newRecord.status = Constants.STATUS_WATCHING
                    fadeIn(binding.progressView)
                }

                R.id.radio_want -> {
                    binding.finishBtn.setCardBackgroundColor(getColor(R.color.deep_blue))
                    viewModel.newRecord.status = Constants.STATUS_WANT
                    fadeOut(binding.progressView)
                }

                R.id.radio_finish -> {
                    binding.finishBtn.setCardBackgroundColor(getColor(R.color.deep_green))
                    viewModel.newRecord.status = Constants.STATUS_FINISHED
                    fadeOut(binding.progressView)
                }
            }
        }

        // Units follow the book tab with a known page count. With pages 320 and value 150.0 the
        // label reads 150 plus the page unit; on the film tab, or with pages -1, the same value
        // reads 150%. The stored progress is the value truncated to Int.
        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            if (binding.tabLayout.selectedTabPosition == 0 && viewModel.localBook.pages > 0) {
                binding.progressText.text = "${value.toInt()}页"
            } else {
                binding.progressText.text = "${value.toInt()}%"
            }
            viewModel.newRecord.progress = value.toInt()
        }

        binding.bookNextBtn.setOnClickListener {
            // Checks run in the order title, author, cover and stop at the first failure. Each
            // passed field has its error cleared, so a stale message does not linger.
            if (binding.bookNameEdit.text.toString().isEmpty()) {
                binding.bookNameInputLayout.error = "书名不能为空"
                return@setOnClickListener
            }
            binding.bookNameInputLayout.error = null

            if (binding.authorEdit.text.toString().isEmpty()) {
                binding.authorInputLayout.error = "作者不能为空"
                return@setOnClickListener
            }

            binding.authorInputLayout.error = null

            // A visible showCoverUploadType means no cover has been chosen yet, since every cover
            // path hides it.
            if (binding.showCoverUploadType.visibility == View.VISIBLE) {
                showToast("请上传封面")
                return@setOnClickListener
            }

            // Resetting the value to 0 before changing valueTo keeps it inside the new range. For
            // example, 250 left over from a 300-page book would exceed a new maximum of 200.
            binding.progressSlider.value = 0f

            // pages is -1 when the field is empty or unparsable, and it may be 0. Any value up to
            // 0 therefore falls back to a 0–100 percent scale; otherwise the slider runs from 0 to
            // the page count.
            if (viewModel.localBook.pages <= 0) {
                binding.progressMin.text = "0%"
                binding.progressMax.text = "100%"

                binding.progressSlider.valueTo = 100f
            } else {
                binding.progressMin.text = "0页"
                binding.progressMax.text = "${viewModel.localBook.pages}页"

                binding.progressSlider.valueTo = viewModel.localBook.pages.toFloat()
            }

            showStatusDialog()
        }

        binding.filmNextBtn.setOnClickListener {
            // Films have no page count, so after the name and cover checks the slider always uses
            // the percent scale.
            if (binding.filmNameEdit.text.toString().isEmpty()) {
                binding.filmNameInputLayout.error = "电影名不能为空"
                return@setOnClickListener
            }
            binding.filmNameInputLayout.error = null

            if (binding.showCoverUploadType.visibility == View.VISIBLE) {
                showToast("请上传封面")
                return@setOnClickListener
            }

            binding.progressMin.text = "0%"
            binding.progressMax.text = "100%"

            binding.progressSlider.valueTo = 100f
            showStatusDialog()
        }

        binding.showCoverUploadType.setOnClickListener {
            showImgUploadView()
        }

        binding.openLocalBtn.setOnClickListener {
            pickImages()
        }

        binding.takePhotoBtn.setOnClickListener {
            checkCameraAndTakePhoto()
        }

        binding.defaultCoverBtn.setOnClickListener {
            showDefaultChoseView()
        }

        // Position 0 is the book form and 1 the film form. The chosen type is written to newRecord
        // and the two forms cross-fade; reselecting or unselecting a tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        viewModel.newRecord.type = Constants.TYPE_BOOK
                        fadeOut(binding.filmInputView)
                        fadeIn(binding.bookInputView)
                    }

                    1 -> {
                        viewModel.newRecord.type = Constants.TYPE_FILM
                        fadeOut(binding.bookInputView)
                        fadeIn(binding.filmInputView)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // Tiles map to indices 0 to 7, which setDefaultCover uses directly as positions in
        // Constants.defaultImgIdList.
        binding.defaultCoverChoseView.cover1.setOnClickListener { setDefaultCover(0) }
        binding.defaultCoverChoseView.cover2.setOnClickListener { setDefaultCover(1) }
        binding.defaultCoverChoseView.cover3.setOnClickListener { setDefaultCover(2) }
        binding.defaultCoverChoseView.cover4.setOnClickListener { setDefaultCover(3) }
        binding.defaultCoverChoseView.cover5.setOnClickListener { setDefaultCover(4) }
        binding.defaultCoverChoseView.cover6.setOnClickListener { setDefaultCover(5) }
        binding.defaultCoverChoseView.cover7.setOnClickListener { setDefaultCover(6) }
        binding.defaultCoverChoseView.cover8.setOnClickListener { setDefaultCover(7) }

        binding.bookNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The book title and film name watchers both write newRecord.title, so it holds
            // whichever of the two was edited last. The book title is also copied to localBook.
            override fun afterTextChanged(s: Editable?) {
                viewModel.newRecord.title = s.toString()
                viewModel.localBook.title = s.toString()
            }
        })

        binding.authorEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The author also serves as newRecord.secondTitle.
            override fun afterTextChanged(s: Editable?) {
                viewModel.newRecord.secondTitle = s.toString()
                viewModel.localBook.author = s.toString()
            }
        })

        binding.isbnEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.localBook.isbn = s.toString()
            }
        })

        binding.pageCountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text stores -1. Text that does not parse as an Int, such as 12a or a
                // number beyond Int range, also falls back to -1 through the catch. 0 is stored as
                // 0 but still takes the percent scale in the slider checks.
                try {
                    if(s.toString().isEmpty()) {
                        viewModel.localBook.pages = -1
                    } else {
                        viewModel.localBook.pages = s.toString().toInt()
                    }
                } catch (e: Exception) {
                    viewModel.localBook.pages = -1
                }
            }
        })

        binding.publisherEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.localBook.publisher = s.toString()
            }
        })

        binding.tagEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.localBook.tag = s.toString()
            }
        })

        binding.filmNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Overwrites newRecord.title, replacing any book title typed earlier, and fills
            // localFilm.title.
            override fun afterTextChanged(s: Editable?) {
                viewModel.newRecord.title = s.toString()
                viewModel.localFilm.title = s.toString()
            }
        })

        binding.languageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.localFilm.language = s.toString()
            }
        })

        binding.overviewEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.localFilm.overView = s.toString()
            }
        })

        binding.releaseDateEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.localFilm.releaseDate = s.toString()
            }
        })
    }

    /**
     * Stores the index as the default cover and shows that image; the index must be a valid
     * position in Constants.defaultImgIdList. Both calls below are toggles: the first closes the
     * default picker, and the second flips the upload panel, closing it when it is also open.
     */
    fun setDefaultCover(index: Int) {
        viewModel.newRecord.defaultCover = index
        binding.coverImg.visibility = View.VISIBLE
        binding.showCoverUploadType.visibility = View.GONE
        binding.coverImg.setImageResource(Constants.defaultImgIdList[index])
        showDefaultChoseView()
        showImgUploadView()
    }

    /**
     * Toggles the status panel together with the shadow. Opening always resets the slider and
     * newRecord.progress to 0, so progress from before a reopen is discarded; closing keeps both.
     */
    fun showStatusDialog() {
        if (binding.statusChoseView.visibility == View.VISIBLE) {
            slideOut(binding.statusChoseView)
            fadeOut(binding.shadowView)
        } else {
            binding.progressSlider.value = 0f
            viewModel.newRecord.progress = 0
            slideIn(binding.statusChoseView)
            fadeIn(binding.shadowView)
        }
    }

    /**
     * Toggle keyed on current visibility, so callers that want the panel closed must only call it
     * while it is open.
     */
    fun showImgUploadView() {
        if (binding.coverUploadFunView.visibility == View.VISIBLE) {
            fadeOut(binding.shadowView)
            slideOut(binding.coverUploadFunView)
        } else {
            fadeIn(binding.shadowView)
            slideIn(binding.coverUploadFunView)
        }
    }

    fun showDefaultChoseView() {
        if (binding.defaultCoverChoseView.root.visibility == View.VISIBLE) {
            fadeOut(binding.shadowView)
            slideOut(binding.defaultCoverChoseView.root)
        } else {
            fadeIn(binding.shadowView)
            slideIn(binding.defaultCoverChoseView.root)
        }
    }

    /**
     * Hardware is checked before permission. With permission already granted the capture starts at
     * once; otherwise it starts from onRequestPermissionsResult once the user allows it. Both
     * paths pass newRecord.recordId to the helper.
     */
    private fun checkCameraAndTakePhoto() {
        if (!cameraHelper.hasCameraHardware()) {
            showToast("设备没有相机")
            return
        }

        if (cameraHelper.hasCameraPermission()) {
            cameraHelper.dispatchTakePictureIntent(viewModel.newRecord.recordId)
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Each press closes one layer: first the default picker, then the upload panel. Only after
     * both are closed does it leave, with the cover marked for deletion.
     */
    override fun onBackPressed() {
        if (binding.defaultCoverChoseView.root.visibility == View.VISIBLE) {
            showDefaultChoseView()
            return
        }
        if (binding.coverUploadFunView.visibility == View.VISIBLE) {
            showImgUploadView()
            return
        }
        isNeedDeleteImg = true
        super.onBackPressed()
    }

    private fun requestCameraPermission() {
        // The request code must match the case handled in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), CameraHelper.REQUEST_CAMERA_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the permission request is interrupted, so its size is checked
        // before reading index 0. Any denial shows a message and no capture starts.
        when (requestCode) {
            CameraHelper.REQUEST_CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    cameraHelper.dispatchTakePictureIntent(viewModel.newRecord.recordId)
                } else {
                    showToast("需要相机权限才能拍照")
                }
            }
        }
    }

    override fun getViewModelClass(): Class<InputInfoVM> {
        return InputInfoVM::class.java
    }

}
