/*
 * Shows the terms page in a web view, taking its address from the app config.
 */
package com.code.app.view.more

import android.view.View
import app.media.util.AppDirectories
import binding.TermsBinding
import com.code.app.view.base.BaseFragment

class TermsFragment : BaseFragment() {

    lateinit var binding: TermsBinding

    override fun createView(): View {
        // Assigns the lateinit binding; setupToolbar and loadData both read it, so they would
        // throw if run before this.
        binding = TermsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupToolbar() {
        configureToolbar(binding.toolbar)
    }

    override fun setupListeners() {}

    override fun loadData() {
        // Reads the app config to get the terms address.
        val config = AppDirectories.loadAppConfig(null)
        // Falls back to the default terms page when the config has none
        val url = config.terms ?: "https://www.termshost.example/terms.html"
        binding.webView.loadUrl(url)
    }

    override fun setupObservers() {}
}
