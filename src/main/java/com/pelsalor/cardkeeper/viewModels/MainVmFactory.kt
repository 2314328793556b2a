/*
 * Lets ViewModelProvider build MainVm through its no-argument constructor, and rejects any other
 * requested class with IllegalArgumentException.
 */
package com.pelsalor.cardkeeper.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainVmFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainVm::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainVm() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
