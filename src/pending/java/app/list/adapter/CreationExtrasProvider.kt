/*
 * Yields the default creation extras of the object z_2.b returns for the lazy owner, or empty
 * extras if that object has no default factory.
 */
package app.list.adapter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import ep.z_2

class CreationExtrasProvider(private val owner: Lazy<*>, private val index: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = z_2.b(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
    else CreationExtras.Empty }
}
