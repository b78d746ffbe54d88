/*
 * Drives the manual-entry screen under Robolectric, opened either from the Home button or
 * directly. The tests check the order in which fields are validated, the three cover sources
 * (built-in cover, gallery pick, camera) and what a finished entry leaves in the database, in
 * GlobalParams and on Home. Each test starts with TestApp.reset() and clicks through the real view
 * bindings. TestApp.waitUntil and frames() let background saves and layout finish before anything
 * is asserted. Covers are files named after an id under GlobalParams.localCoverDir, and the tests
 * check when such a file appears, when it outlives a finished entry and when it is removed on
 * leaving.
 */
package com.lorlalia.bookfilm.local

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.StubServerRule
import com.lorlalia.bookfilm.TestApp
import com.lorlalia.bookfilm.databinding.CoverImgChoseLayoutBinding
import com.lorlalia.bookfilm.local.LocalData.dao
import com.lorlalia.bookfilm.local.LocalData.frames
import com.lorlalia.bookfilm.local.LocalData.rows
import com.lorlalia.bookfilm.view.activity.InputInfoActivity
import com.lorlalia.bookfilm.view.activity.MainActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ManualEntryTest {

    /**
     * Writes a blank 30×40 RGB PNG into the given file and returns that same file, so one call can
     * serve both as a gallery result and as the known earlier contents of a cover file.
     */
    private fun image(file: File): File {
        ImageIO.write(BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", file)
        return file
    }

    /**
     * Opens the cover-source choice, switches to the built-in covers and clicks the view the
     * lambda picks from the chooser binding; in these tests cover1, cover3 and cover5 leave
     * defaultCover at 0, 2 and 4.
     */
    private fun chooseDefaultCover(input: InputInfoActivity, cover: CoverImgChoseLayoutBinding.() -> View) {
        input.binding.showCoverUploadType.performClick()
        input.binding.defaultCoverBtn.performClick()
        input.binding.defaultCoverChoseView.cover().performClick()
        frames()
    }

    @Test
    fun manualBookWithPagesDefaultThenGalleryCoverIsSavedAndShownOnHome() {
        TestApp.reset()
        StubServerRule.ensureStarted()
        val mainCtl = Robolectric.buildActivity(MainActivity::class.java).setup()
        frames()
        GlobalParams.isShowSearch.value = false
        // hasRecords = false skips waiting for Home's load flag, because the database was just
        // reset and holds no records.
        val home = LocalData.home(mainCtl.get(), hasRecords = false)
        home.binding.fab.performClick()
        // The FAB starts InputInfoActivity, and its intent is replayed below; Main is paused now
        // so that the later resume makes Home show the new record.
        val next = shadowOf(mainCtl.get()).nextStartedActivity
        mainCtl.pause()

        val inputCtl = Robolectric.buildActivity(InputInfoActivity::class.java, next).setup()
        val input = inputCtl.get()
        val b = input.binding
        // Validation stops at the first gap: an empty title, then an empty author, then a missing
        // cover, which shows as a toast; the status step stays hidden until all three pass.
        b.bookNextBtn.performClick()
        assertEquals("书名不能为空", b.bookNameInputLayout.error)
        b.bookNameEdit.setText("Dune")
        b.bookNextBtn.performClick()
        assertNull(b.bookNameInputLayout.error)
        assertEquals("作者不能为空", b.authorInputLayout.error)
        b.authorEdit.setText("Herbert")
        b.pageCountEdit.setText("300")
        b.bookNextBtn.performClick()
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.statusChoseView.visibility)

        chooseDefaultCover(input) { cover3 }
        assertEquals(View.VISIBLE, b.coverImg.visibility)
        assertEquals(2, input.viewModel.newRecord.defaultCover)
        // Tapping the shown cover offers the gallery, which is an ACTION_GET_CONTENT request. The
        // returned file URI is copied asynchronously into localCoverDir as <bookFilmId>.jpg, hence
        // the wait, and defaultCover becomes -1 so the picked image replaces the built-in one.
        b.coverImg.performClick()
        b.openLocalBtn.performClick()
        val pick = shadowOf(input).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = image(File(RuntimeEnvironment.getApplication().cacheDir, "picked.png"))
        shadowOf(input).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cover = File(GlobalParams.localCoverDir, input.viewModel.bookFilmId + ".jpg")
        TestApp.waitUntil { cover.exists() }
        frames()
        assertEquals(-1, input.viewModel.newRecord.defaultCover)

        // With a page count of 300, the status step shows the maximum as 300 pages, and slider
        // value 120 reads as 120 pages.
        b.bookNextBtn.performClick()
        frames()
        assertEquals(View.VISIBLE, b.statusChoseView.visibility)
        assertEquals("300页", b.progressMax.text.toString())
        b.progressSlider.value = 120f
        assertEquals("120页", b.progressText.text.toString())
        b.finishBtn.performClick()
        // The entry is saved as the screen finishes, and the cover file must survive the
        // activity's destruction, unlike the unsaved photo in the camera test.
        TestApp.waitUntil { input.isFinishing }
        inputCtl.pause().stop().destroy()
        assertTrue(cover.exists())

        // Exactly one record is stored: type 1, status 0, progress 120 of 300, defaultCover -1 for
        // the picked image, and marked as manual input. The first save logs the whole 120 pages as
        // a single history delta.
        val saved = runBlocking { dao.getAllRecord() }.single()
        assertEquals(listOf(1, 0, 120, 300, -1, true), saved.run { listOf(type, status, progress, totalProgress, defaultCover, isManualInput) })
        val book = runBlocking { dao.getBookInfo(saved.bookFilmId) }.single()
        assertEquals(listOf("Dune", "Herbert", 300), listOf(book.title, book.author, book.pages))
        assertEquals(120, runBlocking { dao.getHistoryByRecord(saved.recordId) }.single().delta)

        // After resume, Home shows the row as the title plus 120/300, and today's check-in line
        // reports the 120 pages logged today.
        mainCtl.resume()
        assertEquals(listOf("Dune 120/300"), rows(home.binding.recordList))
        assertEquals("今日已读 120 页", LocalData.checkinLine(home))
    }

    @Test
    fun manualFilmNeedsATitleAndACoverAndSavesAsWantWithoutHistory() {
        TestApp.reset()
        // Built without Main, the activity gets no starting intent; selecting tab 1 swaps the book
        // form for the film form.
        val input = Robolectric.buildActivity(InputInfoActivity::class.java).setup().get()
        val b = input.binding
        b.tabLayout.getTabAt(1)!!.select()
        frames()
        assertEquals(View.VISIBLE, b.filmInputView.visibility)
        assertEquals(View.GONE, b.bookInputView.visibility)
        // The film form checks the name first and then the cover, which again is reported as a
        // toast.
        b.filmNextBtn.performClick()
        assertEquals("电影名不能为空", b.filmNameInputLayout.error)
        b.filmNameEdit.setText("Heat")
        b.languageEdit.setText("英语")
        b.filmNextBtn.performClick()
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast())

        // cover5 gives defaultCover 4. Film progress is measured in percent, so the maximum reads
        // 100%, and choosing the want status hides the progress controls.
        chooseDefaultCover(input) { cover5 }
        b.filmNextBtn.performClick()
        frames()
        assertEquals("100%", b.progressMax.text.toString())
        b.radioWant.performClick()
        frames()
        assertEquals(View.GONE, b.progressView.visibility)
        b.finishBtn.performClick()
        TestApp.waitUntil { input.isFinishing }

        // The film is stored as type 2 and status 2 with totalProgress -1, and the want status
        // logs no history. Saving also places the record in GlobalParams.myAllRecords and raises
        // needUpdate, while currShowRecords stays empty.
        val saved = runBlocking { dao.getAllRecord() }.single()
        assertEquals(listOf(2, 2, "Heat", 4, -1), saved.run { listOf(type, status, title, defaultCover, totalProgress) })
        assertEquals("英语", runBlocking { dao.getFilmInfo(saved.bookFilmId) }.single().language)
        assertTrue(runBlocking { dao.getHistoryByRecord(saved.recordId) }.isEmpty())
        assertTrue(GlobalParams.needUpdate)
        assertEquals(listOf(saved), GlobalParams.myAllRecords)
        assertTrue(GlobalParams.currShowRecords.isEmpty())
    }

    @Test
    fun cameraCoverNeedsHardwareAndPermissionThenShootsIntoTheCoverFile() {
        TestApp.reset()
        val app = RuntimeEnvironment.getApplication()
        val inputCtl = Robolectric.buildActivity(InputInfoActivity::class.java).setup()
        val input = inputCtl.get()
        val b = input.binding
        // With no camera feature reported, the photo button only shows a toast and asks for
        // nothing.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false)
        b.takePhotoBtn.performClick()
        assertEquals("设备没有相机", ShadowToast.getTextOfLatestToast())

        // Enabling the feature and registering a resolvable ACTION_IMAGE_CAPTURE handler lets the
        // flow move on to requesting the CAMERA permission alone.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "com.example.camera.Capture" }
        })
        b.takePhotoBtn.performClick()
        val asked = shadowOf(input).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // A denial shows a toast. The first pending start-for-result carries the permission
        // request's own code, and once it is taken nothing else is queued, which shows no camera
        // was launched.
        input.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("需要相机权限才能拍照", ShadowToast.getTextOfLatestToast())
        assertEquals(asked.requestCode, shadowOf(input).nextStartedActivityForResult.requestCode)
        assertNull(shadowOf(input).nextStartedActivityForResult)

        // cover1 is chosen before the grant, so the cancelled shot below can be seen leaving
        // defaultCover at 0.
        chooseDefaultCover(input) { cover1 }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        input.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once permission is granted, the capture writes through a FileProvider content URI ending
        // in covers/<recordId>.jpg and carries a write grant; the target file already exists
        // before any result arrives.
        val shot = shadowOf(input).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val id = input.viewModel.newRecord.recordId
        @Suppress("DEPRECATION")
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://${app.packageName}.fileprovider/covers/$id.jpg", output.toString())
        assertTrue(shot.intent.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
        val photo = File(GlobalParams.localCoverDir, "$id.jpg")
        assertTrue(photo.exists())

        // A cancelled shot keeps the chosen default cover. (RESULT_OK shows the photo through
        // ImageView.setImageURI, which this host's legacy graphics cannot decode on SDK 35.)
        shadowOf(input).receiveResult(shot.intent, Activity.RESULT_CANCELED, null)
        assertEquals(0, input.viewModel.newRecord.defaultCover)

        // A cancelled retake keeps the photo already in the cover file.
        val earlier = image(photo).readBytes()
        b.takePhotoBtn.performClick()
        val retake = shadowOf(input).nextStartedActivityForResult
        shadowOf(input).receiveResult(retake.intent, Activity.RESULT_CANCELED, null)
        assertEquals(earlier.toList(), photo.readBytes().toList())

        // Leaving through Back and destroying the unsaved screen deletes the cover file.
        b.backBtn.performClick()
        inputCtl.pause().stop().destroy()
        assertFalse(photo.exists())
    }
}
