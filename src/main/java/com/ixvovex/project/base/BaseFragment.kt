/*
 * Base for fragments. onCreate stores the host activity and its clipboard service. onCreateView
 * inflates the layout id the subclass returns and keeps that view for the fragment's whole
 * lifetime.
 */
package com.ixvovex.project.base

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * {@code  BaseFragment = Fragment}
 */
abstract class BaseFragment : Fragment() {
    val TAG: String = this.javaClass.simpleName
    lateinit var mContext: FragmentActivity
    lateinit var clipboardManager: ClipboardManager
    private var rootView: View? = null
    protected abstract fun setContentLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws when the fragment is detached. It works here because onCreate
        // runs after the fragment is attached.
        mContext = requireActivity()
        clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    // The inflated view is cached and reused on later calls
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is never cleared, so when the view is recreated, for example on return from the
        // back stack, the same View instance comes back with its earlier state.
        if (rootView != null) {
            return rootView
        }
        rootView = inflater.inflate(setContentLayout(), container, false)
        return rootView
    }

}
