/*
 * Returns the view-model store of the object z_2.b gives for the lazy owner.
 */
package app.list.adapter

import androidx.lifecycle.ViewModelStore
import ep.z_2

class ViewModelStoreProvider(private val owner: Lazy<*>, private val index: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = z_2.b(owner).viewModelStore
}
