/*
 * Shows one of two fixed images, chosen by the "type" intent extra, above a transparent web view,
 * and saves the image after a permission request. The save button calls getPermissionAndSaveImage,
 * and the callback for request code 100 downloads the current url.
 */
package com.lc.whpskjapp.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.lc.whpskjapp.R
import com.zcx.helper.glide.GlideLoader
import kotlinx.android.synthetic.main.activity_invite.*
import kr.co.namee.permissiongen.PermissionSuccess

class InviteActivity : DownLoadImageActivity() {

  /**
   * 0 selects the first title and image. Any other value selects the second.
   */
  var type = 0
  var title = ""

  /**
   * Clicks from any view other than save_btn are ignored.
   */
  fun onclick(view: View) {
    if (view.id != R.id.save_btn) {
      return
    }else{
            getPermissionAndSaveImage()
    }
  }

  /**
   * Called when permission request code 100 succeeds, and downloads the image already shown.
   */
  @PermissionSuccess(requestCode = 100)
    fun onPermissions(){
        onDownLoad(url)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_invite)
    setLineIsShow(true)
    initData()
  }

  private fun initData() {
    // A missing extra defaults to 0.
    type = intent.getIntExtra("type", 0)
    setTitleName(if (type == 0) R.string.rzsq else R.string.user_download)

    // url must be set before a save is triggered, because onPermissions downloads whatever it
    // holds.
    url =
      if (type == 0) {
        "https://company.example/static/interfaces/images/shd.png"
      } else {
        "https://company.example/static/interfaces/images/yhd.png"
      }

    GlideLoader.getInstance().load(context, url, code_img)
    // Both the background color and its alpha are cleared so the layout behind shows through the
    // web view.
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.background.alpha = 0
    webView.loadUrl("https://company.example/interfaces/web/web?id=6")
  }
}
