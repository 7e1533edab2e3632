/*
 * Opens one mall page on its own screen. onCreate inflates the binding and attaches a
 * MultiModuleViewModel that renders the title. It then reads the menu id, title and alias from the
 * intent extras and passes them to setDefaultFragment. That method wraps them in a
 * RspMallConfig.Data.Page, picks one of three fragment types, gives it the tab name and id as
 * arguments, and swaps it into the layout container.
 */
package com.app.mall.module

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityMutimoduleBinding
import com.app.home.databinding.MultiModuleViewModel
import com.app.mall.MallPage
import com.app.mall.custom.MallSchemeHandler
import com.app.mall.page.MallPageFragment
import com.app.mall.page.MallProductRankFragment
import com.app.mall.page.NewMallPageFragment
import com.app.service.response.RspMallConfig

class MallMultiModuleActivity : StatusActivity() {
  lateinit var mBinding: ActivityMutimoduleBinding

  private fun setDefaultFragment(id: Long,
                                 title: String = "",
                                 alias: String = "") {
    val page = RspMallConfig.Data.Page(id.toInt(),
                    0,
                    alias,
                    title,
                    "",
                    "",
                    0,
                    true,
                    null)
    // An id of 0, which is the default when the MENU extra is absent, adds no fragment and leaves
    // the container empty.
    if (id != 0L) {
      val mallPage = MallPage(page)
      val fm: FragmentManager = getSupportFragmentManager()
      val transaction: FragmentTransaction = fm.beginTransaction()
      // The name is checked before the alias. A page named "推荐" therefore gets MallPageFragment
      // even if its alias is "hotsale".
      val fragment: Fragment = if ("推荐" == mallPage.name) {
        MallPageFragment()
      } else if ("hotsale" == mallPage.alias) {
        MallProductRankFragment()
      } else {
        NewMallPageFragment()
      }
      val bundle = Bundle()
      bundle.putString("tabName", mallPage.name)
      // The id is passed as a string, so the fragment receives it under "tabletId" as text rather
      // than a number.
      bundle.putString("tabletId", mallPage.id.toString())
      fragment.arguments = bundle
      transaction.replace(R.id.muti_module_fragment_layout, fragment)
      transaction.commit()
      // This is set after commit(), which only schedules the transaction, so the fragment may not
      // be attached yet when the hint is applied.
      fragment.userVisibleHint = true
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = ActivityMutimoduleBinding.inflate(layoutInflater)
    setContentView(mBinding.root)
    val viewModel = MultiModuleViewModel(this)
    mBinding.viewModel = viewModel
    val id = intent.getLongExtra(MallSchemeHandler.MENU, 0)
    val title = intent.getStringExtra(MallSchemeHandler.TITLE)
    val alias = intent.getStringExtra(MallSchemeHandler.ALIAS)
    viewModel.renderView(title)
    // A missing title or alias extra becomes an empty string before the page is built.
    setDefaultFragment(id, title ?: "", alias ?: "")
  }

}
