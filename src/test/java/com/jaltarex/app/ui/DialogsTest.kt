/*
 * Robolectric tests for two dialogs: the trial tip shown by MainActivity, and the customer-service
 * QR dialog that can be opened from that tip or from the activation page. latest() always returns
 * the most recently shown dialog, so after one dialog opens another, the next call returns the new
 * one. Saving the QR runs in the background and ends with a toast, so the test waits for that
 * toast and then checks MediaStore for the saved image.
 */
package com.jaltarex.app.ui

import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The trial tip dialog and the service QR dialog (with saving the QR to the gallery). */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Resets the database after each test, as the other UI tests here do.
     */
    @After fun tearDown() = TestSupport.resetDb()

    private fun latest(): Dialog = ShadowDialog.getLatestDialog()

    @Test fun trialTipOffersTheServiceQr() {
        // The trial tip only shows for a logged-in user; setting the "show_trial_tip" extra alone
        // is not enough here.
        TestSupport.loggedIn()
        val intent = Intent(TestSupport.app, MainActivity::class.java).putExtra("show_trial_tip", true)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val tip = latest()
        assertTrue(tip.isShowing)
        assertEquals("正在免费试用，还剩 3 天，到期后要激活码才能继续用。请与客服联系。",
            tip.findViewById<TextView>(R.id.tv_trial_tip).text.toString())
        // The contact button closes the tip and opens the QR dialog; assertNotSame proves the QR
        // is a separate dialog and not the tip reused.
        tip.findViewById<Button>(R.id.btn_trial_contact).performClick()
        assertFalse(tip.isShowing)
        val qr = latest()
        assertNotSame(tip, qr)
        assertTrue(qr.isShowing)
        qr.findViewById<Button>(R.id.btn_close_qr).performClick()
        assertFalse(qr.isShowing)
    }

    @Test fun activationPageSavesTheQrToTheGallery() {
        TestSupport.loggedIn()
        val a = Robolectric.buildActivity(ActivationActivity::class.java, Intent()).setup().get()
        a.findViewById<Button>(R.id.btn_activation_service).performClick()
        val qr = latest()
        assertTrue(qr.isShowing)
        qr.findViewById<Button>(R.id.btn_save_qr).performClick()
        // Saving finishes off the main thread, and the toast is the signal that it has completed.
        TestSupport.waitUntil { TestSupport.lastToast() != null }
        assertEquals("已保存到相册", TestSupport.lastToast())
        // Exactly one image must exist, and its display name must start with the expected prefix
        // and have the JPEG MIME type.
        a.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertTrue(c.getString(0).startsWith("示例画室-客服微信-"))
            assertEquals("image/jpeg", c.getString(1))
        }
        // Saving leaves the QR dialog open.
        assertTrue(qr.isShowing)
    }
}
