/*
 * Returns the host activity's default view-model creation extras on each call; requireActivity
 * throws if the fragment is detached.
 */
package app.list.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val fragment: Fragment, private val index: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
