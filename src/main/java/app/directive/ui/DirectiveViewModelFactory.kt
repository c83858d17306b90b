/*
 * Builds each DirectiveViewModel a ViewModelProvider requests, handing it this factory's
 * DirectiveDao.
 */
package app.directive.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.network.DirectiveDao

class DirectiveViewModelFactory(private val directiveDao: DirectiveDao) : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // Also passes for supertypes such as ViewModel itself; other classes throw.
        if (modelClass.isAssignableFrom(DirectiveViewModel::class.java))
        {
            return DirectiveViewModel(directiveDao) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
