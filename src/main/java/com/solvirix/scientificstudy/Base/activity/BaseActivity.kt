/*
 * Base screen that sets a binding layout as its content and keeps the binding. Subclasses supply
 * getLayoutId and getViewModel.
 */
package com.solvirix.scientificstudy.Base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A screen on a binding layout with a view model: onCreate asks for the view model, then sets the
 * content to getLayoutId and keeps its binding.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    /**
     * JvmName renames the property's generated getter. Otherwise it would clash with the
     * getBinding function below, which has the same JVM signature.
     */
    @get:JvmName("getViewDataBinding")
    lateinit var binding: B
        private set

    open var userId: Int = 0

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set binding.
     */
    fun getBinding(): B = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is thrown away, so only getViewModel's own side effects count. binding is not
        // yet set at this point, so getViewModel must not read it.
        getViewModel()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }
}
