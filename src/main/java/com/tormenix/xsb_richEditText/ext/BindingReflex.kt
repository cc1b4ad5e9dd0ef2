package com.tormenix.xsb_richEditText.ext

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object BindingReflex {
    /** Inflates the view binding named by the first type argument of the class's generic superclass. */
    fun <VB : ViewBinding> reflexViewBinding(clazz: Class<*>, inflater: LayoutInflater): VB {
        val bindingClass = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }
}
